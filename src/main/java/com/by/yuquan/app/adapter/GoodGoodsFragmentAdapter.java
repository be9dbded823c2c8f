/*
 * Turns each feed entry into a post row: the entry's "items" goods fill a nine-grid of images, and
 * the poster's fields fill the round avatar, nickname, formatted creation time, share count and
 * HTML title. A tap on the share area is debounced to one per second. The tap then branches on
 * stored login state: with no token it opens the login selection screen, and with no mobile number
 * it starts phone binding. Otherwise it builds one share image per goods entry through GoodService
 * and opens ShareActivity_1 with a ShareMessage. The caller's list is held by reference and only
 * read. One click timestamp is shared by all rows.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.ShareActivity_1;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodGoodsFragmentAdapter extends RecyclerView.Adapter<GoodGoodsFragmentAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Replaced by the caller's list in the constructor; that list may be null, which getItemCount
     * reports as zero rows. Every element must be a HashMap.
     */
    private ArrayList list = new ArrayList();
    private String TAG = "GOODG";

    public GoodGoodsFragmentAdapter(Context context, ArrayList list) {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public GoodGoodsFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from the same item layout.
        return new ViewHolder(mInflater.inflate(R.layout.goodgood_fragment_layout_item, parent, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public MyNineGridLayout dailygoods_layout_nine_grid;

        public ImageView user_logo;
        public TextView dailygoods_name, time, title, shareTimes;
        public Button dailygoods_fuzhi;

        public LinearLayout share_layout;

        public ViewHolder(View convertView) {
            super(convertView);
            dailygoods_layout_nine_grid = convertView.findViewById(R.id.dailygoods_layout_nine_grid);
            user_logo = convertView.findViewById(R.id.user_logo);
            dailygoods_name = convertView.findViewById(R.id.dailygoods_name);
            time = convertView.findViewById(R.id.time);
            title = convertView.findViewById(R.id.title);
            shareTimes = convertView.findViewById(R.id.shareTimes);
            dailygoods_fuzhi = convertView.findViewById(R.id.dailygoods_fuzhi);
            share_layout = convertView.findViewById(R.id.share_layout);
        }
    }


    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so ids move with their rows whenever entries are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Shared by every row's listener, so a tap on any row within 1000 ms of the last accepted tap
     * on any row is dropped.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBindViewHolder(@NonNull GoodGoodsFragmentAdapter.ViewHolder holder, int position) {
        holder.dailygoods_layout_nine_grid.setIsShowAll(true);
        // Each entry must carry an ArrayList under "items"; if the key is missing, items.size()
        // below throws a NullPointerException.
        HashMap item = (HashMap) list.get(position);
        ArrayList items = (ArrayList) item.get("items");
        ArrayList<String> imageInfo = new ArrayList<String>();
        ArrayList<HashMap> imageGoods = new ArrayList<HashMap>();
        // Builds two lists in the same order, the image URL strings and the raw goods maps, so
        // grid index i refers to the same goods in both. A missing img_url becomes the text
        // "null".
        for (int i = 0; i < items.size(); i++) {
            HashMap map = (HashMap) items.get(i);
            imageInfo.add(String.valueOf(map.get("img_url")));
            imageGoods.add(map);
        }
        holder.dailygoods_layout_nine_grid.setUrlList(imageInfo);
        holder.dailygoods_layout_nine_grid.setData(imageGoods);

        // A missing head_img becomes the non-empty text "null", so a GlideUrl is still built and a
        // failed load shows the error image. Only an empty string leaves the model null, which
        // makes Glide show the fallback image.
        String headImg = String.valueOf(item.get("head_img"));

        // Built on every bind; the 16 dp corner radius is converted to pixels through ScreenTools
        // for this screen's density.
        RequestOptions options = new RequestOptions()
                .bitmapTransform(new RoundedCorners(ScreenTools.instance(context).dip2px(16)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(16)));

        GlideUrl _headImg = null;

        if (!TextUtils.isEmpty(headImg)) {
            _headImg = new GlideUrl(headImg, new LazyHeaders.Builder().build());
        }

        Glide.with(context).load(_headImg).apply(options).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo)
                .into(holder.user_logo);

        holder.dailygoods_name.setText(
                String.valueOf(item.get("nickname"))
        );
        // created_at must be integer text; any other text, such as "null" or "1.5E9", makes
        // Long.valueOf throw. The value is formatted by DateUtils.longToString with the pattern
        // below.
        Long time = Long.valueOf(
                String.valueOf(item.get("created_at"))
        );


        holder.time.setText(DateUtils.longToString(time, "yyyy-MM-dd HH:mm:ss"));
        holder.shareTimes.setText(
                String.valueOf(item.get("share_num"))
        );
        // The title is parsed as HTML, so markup in it renders as styling rather than as literal
        // tags.
        holder.title.setText(
                android.text.Html.fromHtml(
                        String.valueOf(item.get("title")))
        );

        // A new listener is set on each bind and captures this bind's item and items, so a
        // recycled row always shares its current entry.
        holder.share_layout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // Example: the last accepted tap was at 10,000 ms. A tap at 10,800 differs by 800,
                // which is not over 1000, so it returns. A tap at 11,001 is accepted and becomes
                // the new reference.
                if (currentTime - mLastClickTime > 1000L) {
                    mLastClickTime = currentTime;
                } else {
                    return;
                }
                // Any exception while building the intent or starting the activity is only logged
                // under TAG, so a failed tap shows nothing.
                try {
                    Intent intent = new Intent();
                    String token = String.valueOf(SharedPreferencesUtils.get(
                            context,
                            "TOKEN",
                            ""));
                    // An empty stored token means no login, and the login selection screen opens.
                    if (TextUtils.isEmpty(token)) {
                        intent.setClass(context, MyLoginSelectActivity.class);
                    } else {
                        // A logged-in user with an empty mobile number is sent to binding; the
                        // toast appears before either binding path is taken.
                        boolean needBindPhone = TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile());
                        if (needBindPhone) {
                            ToastUtils.showCenter(context, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", Toast.LENGTH_LONG);
                            // The one-tap binding path is used only when the verify SDK reports it
                            // is usable and PHONE_LOGIN_MODE is "1" or "2"; it opens no screen here.
                            // Otherwise the mobile binding screen opens with isBind set.
                            if (JVerificationInterface.checkVerifyEnable(context)
                                    && AppApplication.USER_CONFIG != null
                                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                                JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                                return;
                            } else {
                                intent.setClass(context, MyLoginMobileActivity.class);
                                intent.putExtra("isAllowJump", false);
                                intent.putExtra("isBind", true);
                            }
                        } else {
                            String userInfo = String.valueOf(SharedPreferencesUtils.get(
                                    context,
                                    "USERINFO",
                                    ""));
                            Gson gson = new Gson();
                            HashMap userInfoMap = gson.fromJson(userInfo, HashMap.class);
                            // The stored user id is passed into every share image request below.
                            String userid = String.valueOf(SharedPreferencesUtils.get(
                                    context,
                                    "USERID",
                                    ""));
                            ArrayList<String> allShareImages = new ArrayList<String>();
                            // Only goods whose goods_id text is non-empty are sent. A missing id
                            // becomes "null", which still passes. The fields go to getShareIamge
                            // as strings, and each returned URL is appended in list order.
                            if (items.size() > 0) {
                                for (int i = 0; i < items.size(); i++) {
                                    try {
                                        HashMap goods = (HashMap) items.get(i);
                                        String originId = String.valueOf(goods.get("goods_id"));
                                        if (!TextUtils.isEmpty(originId)) {
                                            String couponUrl = String.valueOf(goods.get("coupon_url"));
                                            String fromId = String.valueOf(goods.get("from_id"));
                                            String name = String.valueOf(goods.get("title"));
                                            String goodpic = String.valueOf(goods.get("img_url"));
                                            String youhuiquan = String.valueOf(goods.get("coupon_money"));
                                            String shijiqianggou = String.valueOf(goods.get("coupon_price"));
                                            String yuanjia = String.valueOf(goods.get("zk_final_price"));
                                            String buyCount = String.valueOf(goods.get("volume"));
                                            //获取图片-----------------------------------------------------------
                                            GoodService service = GoodService.getInstance(context);
                                            try {
                                                String url = service.getShareIamge(originId, couponUrl, fromId, name, goodpic, youhuiquan, shijiqianggou, yuanjia, userid, "", buyCount);
                                                // A failure for one goods entry is swallowed, so
                                                // that entry just has no image. The list may
                                                // therefore end up empty.
                                                allShareImages.add(url);
                                            } catch (Exception e) {

                                            }
                                            //获取图片-----------------------------------------------------------
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            // The post title serves as both title and description. ShareMessage
                            // travels as the "obj" extra, so it must be Serializable or Parcelable
                            // for this putExtra overload to compile.
                            intent.setClass(context, ShareActivity_1.class);
                            ShareMessage shareObj = new ShareMessage();
                            shareObj.setDesc(String.valueOf(item.get("title")));
                            shareObj.setTitle(String.valueOf(item.get("title")));
                            shareObj.setImages(allShareImages);
                            intent.putExtra("obj", shareObj);
                        }
                    }
                    // Reached by the login selection, mobile binding and share branches. The
                    // one-tap binding branch has already returned.
                    context.startActivity(intent);
                } catch (Exception ex) {
                    Log.e(TAG, "==========ERROR====share======");
                }
            }
        });

    }
}
