/*
 * Renders goods rows, each a HashMap of product fields, and can switch to a single empty-state
 * row. showNoMessage puts one "" sentinel into the shared list. getItemViewType runs before each
 * bind; it detects that sentinel and refreshes isNoMsg, which onBindViewHolder reads to draw the
 * no-data panel instead of goods. Normal rows load a thumbnail through Glide with options built
 * once. They pick a platform icon and detail screen from the numeric "type" and fill prices,
 * coupon, commission and a coupon progress bar. Each row also wires a share button and a debounced
 * tap that opens the detail screen only while timeState is "马上抢".
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeIndexFragmentAdapter extends RecyclerView.Adapter<HomeIndexFragmentAdapter.BaseViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Held by reference: showNoMessage clears and refills this same list, so the caller's list
     * changes too.
     */
    private ArrayList list = new ArrayList();
    /**
     * A tap opens a detail screen only while this equals "马上抢"; any other text set through
     * setTimeState makes taps show the "not started" toast instead.
     */
    private String timeState = "马上抢";
    /**
     * Reset in getItemViewType for every position before binding, so its value always matches the
     * list contents at the last layout pass.
     */
    private boolean isNoMsg = false;
    /**
     * Shared by every row. Rounding is 3 dp, and skipMemoryCache(true) makes thumbnails come from
     * the disk cache or network rather than the memory cache.
     */
    private RequestOptions options;
    private boolean isFromHome = true;

    /**
     * Needs a non-null list. The "" sentinel gives getItemCount one row, and notifyDataSetChanged
     * rebinds it as the empty state.
     */
    public void showNoMessage() {
        list.clear();
        list.add("");
        isNoMsg = true;
        notifyDataSetChanged();
    }

    public HomeIndexFragmentAdapter(Context context, ArrayList list) {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Both constructors build the same options; they differ only in whether isFromHome is set.
        options = new RequestOptions()
                .bitmapTransform(new RoundedCorners(ScreenTools.instance(context).dip2px(3)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(3)));
    }

    public HomeIndexFragmentAdapter(Context context, ArrayList list, boolean isFromHome) {
        this.list = list;
        this.context = context;
        this.isFromHome = isFromHome;
        mInflater = LayoutInflater.from(context);
        options = new RequestOptions()
                .bitmapTransform(new RoundedCorners(ScreenTools.instance(context).dip2px(3)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(3)));
    }


    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    /**
     * The returned type depends only on position: 0 for the first row, 1 otherwise. Separately,
     * isNoMsg is true only when the list holds exactly one String equal to "". Examples: [""]
     * gives true and type 0; [map] gives false and type 0; at position 1 of [map, map], false and
     * type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.size() == 1) {
            if (list.get(0) instanceof String) {
                if ("".equals(String.valueOf(list.get(0)))) {
                    isNoMsg = true;
                    return 0;
                } else {
                    isNoMsg = false;
                }
            } else {
                isNoMsg = false;
            }
        } else {
            isNoMsg = false;
        }
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public HomeIndexFragmentAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored and ViewHolder is always created; the casts in onBindViewHolder
        // depend on this.
        return new ViewHolder(mInflater.inflate(R.layout.home_tuijian_layout_items_new, parent, false));
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends BaseViewHolder {
        public ImageView goodsLogo;
        // 平台Logo
        public ImageView form_shop_logo;
        public ConstraintLayout ll_sub;
        public TextView goods_title, home_tuijian_jiage, goods_coupon_money,
                shengjizhuang, yuguzhuang, tv_yishou,
                home_tuijian_sc_jiage, nomessage_txt;
        public ImageView tv_rob;
        public ProgressBar progressBar2;
        public RelativeLayout ll_main;
        public LinearLayout nomessage_layout, partition_line;
        public View convertView;
        public ImageView nomessage_logo;

        public Button share_iamge_auto;


        public ViewHolder(View convertView) {
            super(convertView);
            this.convertView = convertView;
            ll_sub = convertView.findViewById(R.id.ll_sub);
            nomessage_layout = convertView.findViewById(R.id.nomessage_layout);
            nomessage_logo = convertView.findViewById(R.id.nomessage_logo);
            nomessage_txt = convertView.findViewById(R.id.nomessage_txt);
            home_tuijian_sc_jiage = (TextView) convertView.findViewById(R.id.home_tuijian_sc_jiage);
            goodsLogo = (ImageView) convertView.findViewById(R.id.goodsLogo);
            share_iamge_auto = (Button) convertView.findViewById(R.id.share_iamge_auto);
            form_shop_logo = (ImageView) convertView.findViewById(R.id.form_shop_logo);
            goods_title = (TextView) convertView.findViewById(R.id.goods_title);
            home_tuijian_jiage = (TextView) convertView.findViewById(R.id.home_tuijian_jiage);
            goods_coupon_money = (TextView) convertView.findViewById(R.id.goods_coupon_money);
            shengjizhuang = (TextView) convertView.findViewById(R.id.shengjizhuang);
            yuguzhuang = (TextView) convertView.findViewById(R.id.yuguzhuang);
            tv_yishou = (TextView) convertView.findViewById(R.id.tv_yishou);
            tv_rob = (ImageView) convertView.findViewById(R.id.tv_rob);
            progressBar2 = (ProgressBar) convertView.findViewById(R.id.progressBar2);
            ll_main = convertView.findViewById(R.id.ll_main);
            partition_line = convertView.findViewById(R.id.partition_line);
        }
    }


    class MoreGoosdHolder extends BaseViewHolder {

        public MoreGoosdHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ZiXuanGoodsHolder extends BaseViewHolder {

        public ZiXuanGoodsHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ZdyViewHolder extends BaseViewHolder {
        public LinearLayout linearLayout;

        /**
         * Requires the row's root view to be a LinearLayout, or the cast throws.
         */
        public ZdyViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever rows are inserted or removed.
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
     * Shared by all rows' listeners: a tap on any row within 1000 ms of the last accepted tap on
     * any row is dropped.
     */
    private long mLastClickTime = 0;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull HomeIndexFragmentAdapter.BaseViewHolder holder, int position) {
        HomeIndexFragmentAdapter.ViewHolder item = null;

        // Sentinel row: the layout's default text is replaced only when NODATA_TEXT is non-empty
        // and not "null". The panel gets 10 dp side and bottom padding and the page background,
        // then the method returns before any goods field is read.
        if (isNoMsg && position == 0) {
            item = (HomeIndexFragmentAdapter.ViewHolder) holder;
            item.nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(context, R.mipmap.no_msg_bg));
            if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT)
                    && !"null".equals(AppApplication.NODATA_TEXT)
            ) {
                item.nomessage_txt.setText(AppApplication.NODATA_TEXT);
            }
            item.ll_sub.setVisibility(View.GONE);
            item.nomessage_layout.setVisibility(View.VISIBLE);
            item.nomessage_txt.setVisibility(View.VISIBLE);
            item.ll_main.setPadding(dp2px(10), 0, dp2px(10), dp2px(10));
            item.ll_main.setBackgroundColor(context.getResources().getColor(R.color.pageBg));
            return;
        } else {
            item = (HomeIndexFragmentAdapter.ViewHolder) holder;
            // Holders are recycled, so a row that last showed the empty state must have its
            // visibility, padding and background restored here.
            item.ll_sub.setVisibility(View.VISIBLE);
            item.nomessage_layout.setVisibility(View.GONE);
            item.nomessage_txt.setVisibility(View.GONE);
            item.ll_main.setPadding(0, 0, 0, 0);
            item.ll_main.setBackgroundColor(context.getResources().getColor(R.color.white));
            // The strike-through flag is added to the paint's own flags (anti-aliasing stays).
            item.home_tuijian_sc_jiage.getPaint().setFlags(item.home_tuijian_sc_jiage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // A missing thumb becomes the text "null" and still goes to Glide, which then shows the
        // error image. The override makes Glide decode at 200 x 200 pixels.
        GlideUrl _url = new GlideUrl(String.valueOf(((HashMap) list.get(position)).get("thumb")), new LazyHeaders.Builder().build());

        Glide.with(context).load(_url).apply(this.options).override(200, 200)
                .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                .into(item.goodsLogo);

        // Parsing through Double accepts both "21" and "21.0", giving 21. A missing or non-numeric
        // type throws NumberFormatException. The value is captured by both click listeners below.
        int type = Double.valueOf(String.valueOf(((HashMap) list.get(position)).get("type"))).intValue();
        // Codes 11, 21, 31, 12 and 41 each select their own icon; any other code reuses the
        // code-11 icon.
        switch (type) {
            case 11:
                item.form_shop_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 21:
                item.form_shop_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31:
                item.form_shop_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            case 12:
                item.form_shop_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 41:
                item.form_shop_logo.setBackgroundResource(R.mipmap.wph_icon);
                break;
            default:
                item.form_shop_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }

        item.goods_title.setText(String.valueOf(((HashMap) list.get(position)).get("title")));
        item.home_tuijian_jiage.setText(String.valueOf(((HashMap) list.get(position)).get("coupon_price")));
        // U+FFE5, the fullwidth yen sign, prefixes the original price, which is struck through by
        // the paint flag set above.
        item.home_tuijian_sc_jiage.setText(
                "\uffe5" + String.valueOf(((HashMap) list.get(position)).get("origin_price"))
        );
        String youhuiquan = String.valueOf(((HashMap) list.get(position)).get("coupon_money"));
        // The coupon amount passes through StringUtils.subZeroAndDot before "元" is appended.
        youhuiquan = StringUtils.subZeroAndDot(youhuiquan);
        item.goods_coupon_money.setText(youhuiquan + "元");
        String yuguzhuang = String.valueOf(((HashMap) list.get(position)).get("commission_money"));
        item.yuguzhuang.setText("预估赚\uffe5" + yuguzhuang);
        String shengjizhuang = String.valueOf(((HashMap) list.get(position)).get("level_commission_money"));
        // INVISIBLE keeps the view's space so the row layout does not shift. Zero is recognised
        // only as "0", "0.0" or "0.00", so other zero spellings still display; a missing value
        // ("null") is hidden too.
        if (TextUtils.isEmpty(shengjizhuang) || "null".equals(shengjizhuang) || "0".equals(shengjizhuang) || "0.0".equals(shengjizhuang) || "0.00".equals(shengjizhuang)) {
            item.shengjizhuang.setVisibility(View.INVISIBLE);
        } else {
            item.shengjizhuang.setVisibility(View.VISIBLE);
            item.shengjizhuang.setText("升级赚\uffe5" + shengjizhuang);
        }
        int couponnum = 0;
        int couponrec = 0;


        try {
            // A missing or non-integer value such as "100.0" fails parseInt and leaves 0.
            couponnum = Integer.parseInt(String.valueOf(((HashMap) list.get(position)).get("couponnum")));
        } catch (Exception ex) {

        }

        // The maximum is set before the progress at the later setProgress call, which matters
        // because a ProgressBar clamps progress to its current maximum. Example: couponnum "1000"
        // and couponreceive "250" give a bar one quarter full.
        item.progressBar2.setMax(couponnum);

        try {
            couponrec = Integer.parseInt(String.valueOf(((HashMap) list.get(position)).get("couponreceive")));
        } catch (Exception ex) {

        }

        item.share_iamge_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The entry is looked up at click time by the position captured at bind. Any
                    // exception, including a non-map entry, is swallowed, so the tap does nothing.
                    String originId = String.valueOf(((HashMap) list.get(position)).get("origin_id"));
                    AdapterUtils.startAutoShareDialog(context, originId, String.valueOf(type));
                } catch (Exception ex) {

                }
            }
        });

        // Hidden unless USER_CONFIG holds FADAN_OPEN equal to "1".
        if (AppApplication.USER_CONFIG == null || !"1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN")))) {
            item.share_iamge_auto.setVisibility(View.GONE);
        } else {
            item.share_iamge_auto.setVisibility(View.VISIBLE);
        }

        item.progressBar2.setProgress(couponrec);
        // volume is concatenated directly, so a missing key shows as "已售null".
        item.tv_yishou.setText("已售" + ((HashMap) list.get(position)).get("volume"));

        // Order of checks: the debounce runs first, then the timeState gate, then screen
        // selection.
        item.ll_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > 1000L) {
                    mLastClickTime = currentTime;
                } else {
                    return;
                }
                if (!"马上抢".equals(timeState)) {
                    Toast.makeText(context, "活动未开始", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // Types 11 and 12 open the same detail screen, as does any unknown type.
                switch (type) {
                    case 11:
                    case 12:
                        intent.setClass(context, ShopTaobaoInfoactivity.class);
                        break;
                    case 21:
                        intent.setClass(context, ShopJingDongInfoactivity.class);
                        break;
                    case 31:
                        intent.setClass(context, ShopPddInfoactivity.class);
                        break;
                    case 41:
                        intent.setClass(context, AutoWebViewActivity1.class);
                        // For type 41, the whole entry is also saved as JSON under
                        // "weipinhui_goods_detail" in shared preferences before the web screen
                        // opens with WEIPEIHUI_DETAIL_URL.
                        intent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                        SharedPreferencesUtils.put(context, "weipinhui_goods_detail", new Gson().toJson(list.get(position)));
                        break;
                    default:
                        intent.setClass(context, ShopTaobaoInfoactivity.class);
                        break;
                }
                // Every branch attaches the entry as "good"; HashMap is Serializable, so it fits
                // the Serializable putExtra overload.
                intent.putExtra("good", (HashMap) list.get(position));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which casts to
     * 28.
     */
    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
