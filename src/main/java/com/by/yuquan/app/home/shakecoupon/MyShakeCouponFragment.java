/*
 * Shows a vertically paging, full-screen list of coupon product videos and the actions attached to
 * each one. The goods come either from the fragment arguments or from paged GoodService requests,
 * are filtered by their video_url, and are fed into ListVideoAdapter through dealResultData. A
 * scroll listener plays the snapped item and asks for the next page at the end of the list, with
 * the page cursor and isLoadMore shared between these steps. Each item's buttons open the shop,
 * toggle a collection, open sharing behind login, phone-binding and Taobao-auth checks, or build
 * copyable share text. Network callbacks are moved onto the main thread through a Handler before
 * they touch views.
 */
package com.by.yuquan.app.home.shakecoupon;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.dialog.ShareCopyWenanDialogNew;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.base.utils.AutoTouch;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//抖券列表
public class MyShakeCouponFragment extends BaseFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView, so it is only usable from onViewCreated onward.
     */
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ListVideoAdapter videoAdapter;
    private PagerSnapHelper snapHelper;
    /**
     * Adapter position of the snapped item that is on screen; the scroll listener compares against
     * it to tell whether a new video has come into view, and it starts at 0.
     */
    private int currentPosition;
    /**
     * Paging cursor sent to getDouquanGoodsList: "1" means the first load, and after each
     * non-empty response it becomes that response's min_id.
     */
    private String page = "1";
    /**
     * Request type passed through to the goods list call; defaults to "10" unless the arguments
     * carry a "type".
     */
    private String mRequestType = "10";
    /**
     * Loading dialog used by the copy flow (created once and reused) and the share flow (replaced
     * on each call).
     */
    private LoadingDialog loadingDialog;
    private LoadViewFailFragment failFragment;
    /**
     * Cleared once a page comes back with no video goods, which stops the scroll listener from
     * requesting more.
     */
    private boolean isLoadMore = true;
    /**
     * Created in initView on the main thread; every network callback posts through it before
     * touching views, so requestData must not run before initView.
     */
    private Handler handler;
    /**
     * Player of the holder bound most recently, not necessarily the one on screen; onPause and
     * onResume call showPauseImg on it.
     */
    private MyVideoPlayer mvp;
    /**
     * Glide options applied to the video thumbnail loads: the decoded resource is kept in the disk
     * cache and the memory cache is not skipped.
     */
    private RequestOptions options;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not taken from the
        // container.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_shake_coupon, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up in the host activity's fragment manager, not this fragment's; initView calls
        // into it right away, so the activity layout must contain this fragment.
        failFragment = (LoadViewFailFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.loadviewfailfragment);
        // initView has to run first because it creates the handler that dealData's requests post
        // their results to.
        initView();
        dealData();
    }

    private void initView() {
        handler = new Handler();
        setTitleName("抖券视频");
        // Reload retries with the current cursor, so after a failed later page it asks for that
        // page again instead of starting over; with no network it only shows a toast.
        failFragment.setOnReloadLister(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                    Toast.makeText(getContext(), "网络异常，请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestData(page);
            }
        });

    }

    /**
     * 视频数据请求
     */
    private void dealData() {
        // Built before the adapter so that onHolder finds options set when it binds the first
        // items.
        options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
        List<HashMap> datas = new ArrayList<>();
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each fling stop on exactly one item, and findSnapView later tells
        // which item that is.
        snapHelper.attachToRecyclerView(rvRecyclerView);
        // The adapter starts with an empty list that setData and addData later fill in place.
        videoAdapter = new ListVideoAdapter(datas);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvRecyclerView.setLayoutManager(mLayoutManager);
        rvRecyclerView.setAdapter(videoAdapter);
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling has settled, so a fling past several items triggers one
                // switch and at most one page request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // Any failure here, such as no snap view or a position outside the data,
                        // is swallowed by the catch below and the listener does nothing for that
                        // scroll.
                        View viewIdle = snapHelper.findSnapView(mLayoutManager);
                        int position = recyclerView.getChildAdapterPosition(viewIdle);
                        // For example, moving from item 0 to item 1 gives position 1, which
                        // differs from currentPosition 0, so the old playback is released and item
                        // 1 starts.
                        if (currentPosition != position) { //看到新视频，重新播放
                            // Releasing all players first keeps a single video playing after the
                            // switch.
                            MyVideoPlayer.releaseAllVideos();
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(viewIdle);
                            if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                                ((VideoViewHolder) viewHolder).mp_video.startVideo();
                            }
                        }
                        // With 5 items loaded, settling on position 4 (size minus 1) requests the
                        // next page with the current cursor, provided isLoadMore is still true.
                        if (isLoadMore && position == videoAdapter.getData().size() - 1) {
                            requestData(page);
                        }
                        currentPosition = position;
                        // The title bar follows the snapped item's "description" value.
                        HashMap hashMap = ((ListVideoAdapter) rvRecyclerView.getAdapter()).getData().get(currentPosition);
                        setTitleName(String.valueOf(hashMap.get("description")));
                    } catch (Exception e) {
                    }
                }
            }
        });
        // When the opener passes a list, the fragment starts from it at the given index; otherwise
        // it loads the first page from the network.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList goodsList = (ArrayList) bundle.getSerializable("data");
            int position = bundle.getInt("position"); //第几个
            // The passed min_id becomes the cursor; if it equals "1", dealResultData replaces the
            // list instead of appending.
            page = bundle.getString("min_id");
            mRequestType = bundle.getString("type");
            isLoadMore = bundle.getBoolean("isLoadMore");
            if (goodsList != null && goodsList.size() > 0) {
                ArrayList videoGoods = new ArrayList();
                // Only items whose video_url is not empty are kept; String.valueOf turns a missing
                // key into the text "null", which is not empty and so is kept.
                for (int i = 0; i < goodsList.size(); i++) {
                    HashMap good = (HashMap) goodsList.get(i);
                    String url = String.valueOf(good.get("video_url"));
                    if (!TextUtils.isEmpty(url)) {
                        videoGoods.add(goodsList.get(i));
                    }
                }
                // The cursor from the arguments is passed as minId, so page stays at that value if
                // the list is non-empty.
                dealResultData(videoGoods, page);
                // The index is applied to the filtered list; currentPosition is set to match so
                // the first idle scroll does not treat it as a new item.
                rvRecyclerView.scrollToPosition(position);
                currentPosition = position;
                // Reads the description from the filtered list at the given index, so an index
                // outside that list throws here.
                setTitleName((String) ((HashMap) videoGoods.get(position)).get("description"));
                // Calls AutoTouch.autoClickPos with the fixed arguments shown, only when the start
                // index is not 0.
                if (position != 0) {
                    new AutoTouch().autoClickPos(getActivity(), 840, 580);
                }
            } else {
                // An empty or missing list in the arguments falls back to a network load with the
                // cursor taken from the arguments.
                requestData(page);
            }
        } else {
            requestData(page);
        }
    }

    /**
     * 分页请求视频数据
     */
    private void requestData(String currentPage) {
        // Fetches one page of goods for the given cursor and mRequestType; the result goes to
        // dealResultData on the main thread.
        GoodService.getInstance(getContext()).getDouquanGoodsList(currentPage, mRequestType, 0, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap response) {
                // The listener may be called off the main thread, so view and adapter updates are
                // posted to the handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The fail view is hidden first and shown again by the catch if
                            // parsing the response throws.
                            failFragment.setVisibility(View.GONE);
                            HashMap data = (HashMap) response.get("data");
                            ArrayList goodsList = (ArrayList) data.get("goodsList");
                            ArrayList videoGoods = new ArrayList();
                            // The next cursor is read before filtering and is only stored if at
                            // least one video item survives.
                            String minId = String.valueOf(data.get("min_id"));
                            // A response without "goodsList" leaves the adapter, cursor and
                            // isLoadMore unchanged.
                            if (goodsList != null) {
                                for (int i = 0; i < goodsList.size(); i++) {
                                    HashMap good = (HashMap) goodsList.get(i);
                                    String url = String.valueOf(good.get("video_url"));
                                    if (!TextUtils.isEmpty(url)) {
                                        videoGoods.add(goodsList.get(i));
                                    }
                                }
                                dealResultData(videoGoods, minId);
                            }
                        } catch (Exception e) {
                            // Any cast or parse error while handling the response shows the reload
                            // view, whose button retries the same page.
                            failFragment.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                        }
                    }
                });


            }

            @Override
            public void fail(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only shows the reload view; the cursor and the list
                        // stay as they were.
                        failFragment.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
    }

    /**
     * Merges a filtered page into the adapter and advances the paging state, and is used by both
     * the argument path and requestData.
     */
    private void dealResultData(ArrayList<HashMap> data, String minId) {
        // The check uses the cursor from before this page, so the first page replaces the list and
        // every later page is appended.
        if ("1".equals(page)) {
            videoAdapter.setData(data); //首次进入
        } else {
            videoAdapter.addData(data);
        }
        // For example, with page "1", a response of 3 videos and min_id "42", the list is replaced
        // and page becomes "42", so the next request sends "42".
        if (data.size() > 0) {
            page = minId;
            videoAdapter.notifyDataSetChanged();
        }else{
            // An empty page marks the end of the data; the list is refreshed but the cursor is
            // left alone.
            isLoadMore=false;
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each goods map to a full-screen video page and wires that page's buttons to the
     * fragment's network calls.
     */
    class ListVideoAdapter extends BaseRecAdapter<HashMap, VideoViewHolder> {
        private List<HashMap> result = null;
        private Handler mHandler;

        public ListVideoAdapter(List<HashMap> result) {
            super(result);
            // Keeps the list it was given and changes it in place in setData and addData, so
            // getData returns that same list.
            this.result = result;
            mHandler = new Handler();
        }

        @Override
        public void onHolder(VideoViewHolder holder, HashMap data, final int position) {
            // Every item fills the RecyclerView's height, which together with the snap helper
            // gives one video per screen.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            String title;
            // All fields are read through String.valueOf, so a missing key shows as the text
            // "null" rather than throwing.
            String videoUrl = String.valueOf(data.get("video_url"));
            String thumbUrl = String.valueOf(data.get("thumb"));
            HashMap shop = (HashMap) data.get("shop");
            String volume = String.valueOf(data.get("volume"));
            title = String.valueOf(data.get("title"));
            String description = String.valueOf(data.get("description"));
            String couponPrice = String.valueOf(data.get("coupon_price"));
            String couponMoney = String.valueOf(data.get("coupon_money"));
            String commissionMoney = String.valueOf(data.get("commission_money"));
            String originId = String.valueOf(data.get("origin_id"));
            String oauthUrl = String.valueOf(data.get("oauth_url"));
            String commissionRate = String.valueOf(data.get("commission_rate"));
            String couponUrl = String.valueOf(data.get("coupon_url"));
            String originPrice = String.valueOf(data.get("origin_price"));
            String levelCommissionMoney = String.valueOf(data.get("level_commission_money"));

            holder.tv_name.setText(String.valueOf(shop.get("title")));
            holder.tv_num.setText(volume + "人已购");
            holder.tv_title.setText(title);
            holder.tv_des.setText(description);
            holder.tv_coupon_after.setText(couponPrice);
            holder.tv_coupon.setText(couponMoney + "元");
            // Shows the commission money with the share label; tv_sheng below shows the coupon
            // money.
            holder.tv_zhuan.setText("分享赚 ￥" + commissionMoney);
            holder.tv_sheng.setText("￥" + couponMoney);

            // Overwritten on every bind, so it ends up holding the most recently bound player,
            // which may be a neighbour of the visible item.
            mvp = holder.mp_video;
            // The player label is built from the adapter position, for example "第0个视频" for the
            // first item.
            holder.mp_video.setUp(videoUrl, "第" + position + "个视频", 0);
            Glide.with(context).load(thumbUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(context).dip2px(4))))
                    .error(R.mipmap.logo)
                    .fallback(R.mipmap.logo).into(holder.user_logo);
            // Only the item at position 0 starts on bind; other items are started by the scroll
            // listener when they snap into view.
            if (position == 0) holder.mp_video.startVideo();
            // Uses the video URL as a Glide source and asks for the frame at 500,000 microseconds,
            // half a second in, as the preview image.
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(500 * 1000)
                            .fitCenter())
                    .load(videoUrl)
                    .apply(options)
                    .into(holder.mp_video.thumbImageView);
            holder.mp_video.thumbImageView.setVisibility(View.VISIBLE);
            // The server flag "1" picks the filled collection icon; anything else, including a
            // missing flag, picks the empty one.
            if ("1".equals(String.valueOf(data.get("is_collection")))) {
                holder.iv_collection.setImageResource(R.mipmap.shoucang2_video_img);
            } else {
                holder.iv_collection.setImageResource(R.mipmap.shoucang1_video_img);
            }
            //进入店铺
            holder.ll_go_shop.setOnClickListener(v -> {
                //进入店铺
                if (!ClickUtils.isFastClick()) {//防止快速点击
                    return;
                }
                // The whole goods map is passed on to the shop screen under "good".
                Intent intent = new Intent(context, ShopTaobaoInfoactivity.class);
                intent.putExtra("good", data);
                context.startActivity(intent);
            });
            //点击收藏
            holder.ll_like.setOnClickListener(v -> {
                if (!ClickUtils.isFastClick()) {//防止快速点击
                    return;
                }
                // A missing or empty TOKEN preference means not logged in, and the user is sent to
                // login instead of collecting.
                if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                    Intent intentLogin = new Intent(context, MyLoginSelectActivity.class);
                    startActivity(intentLogin);
                    return;
                }
                // Sends "1" as the video type and "11" as the source, and passes this holder's
                // icon so the reply can update it.
                collentionGoods("1",originId,commissionRate,couponMoney,thumbUrl,volume,couponUrl,couponPrice,originPrice,levelCommissionMoney,commissionMoney,title,"11",holder.iv_collection);
            });
            //点击分享
            holder.ll_forward.setOnClickListener(v -> {
                if (!ClickUtils.isFastClick()) {//防止快速点击
                    return;
                }
                // Sharing checks login first, then a bound phone, then Taobao authorization, and
                // only then fetches share data.
                if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                    Intent intentLogin = new Intent(context, MyLoginSelectActivity.class);
                    startActivity(intentLogin);
                    return;
                }
                // Without a bound mobile number the user is sent to bind one and the share stops
                // here.
                if (TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())) {
                    ToastUtils.showCenter(context, "您还未绑定手机号，赶快去设置吧~", Toast.LENGTH_SHORT);
                    // JVerification one-tap binding is used only when it is available and the user
                    // config sets PHONE_LOGIN_MODE to "1" or "2"; otherwise the phone login screen
                    // opens in bind mode.
                    if (JVerificationInterface.checkVerifyEnable(getContext()) && AppApplication.USER_CONFIG != null
                            && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        JpushLoginUtils.getInstance(getContext()).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                    } else {
                        Intent intent = new Intent(context, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        startActivity(intent);
                    }
                    return;
                }
                // The cached TBAUTH value defaults to 1 when never stored and is refreshed by
                // requestTbAuth on each resume; the cast requires it to be stored as an int, which
                // requestTbAuth does.
                int auth = (int) SharedPreferencesUtils.get(context, "TBAUTH", 1);
                // A value of 1 shows the channel-authorization dialog, whose confirm button
                // refreshes the flag, and the share is not opened.
                if (1 == auth) {
                    TaoBaoQuanDaoDialog taoBaoQuanDaoDialog = new TaoBaoQuanDaoDialog(context,
                            R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", dialog -> {
                        requestTbAuth();
                    });
                    taoBaoQuanDaoDialog.setTitle("淘宝渠道认证").show();
                    return;
                }
                // Any other value goes straight to fetching goods info and opening the share
                // screen.
                requestImagesData(originId, data);

            });
            // Builds the share text in two requests: goods info for the tbk_pwd, then the share
            // text that uses it.
            holder.copy_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastClick()) {//防止快速点击
                        return;
                    }
                    if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                        Intent intentLogin = new Intent();
                        intentLogin.setClass(context, MyLoginSelectActivity.class);
                        startActivity(intentLogin);
                        return;
                    }
                    // The dialog is created once and reused; both branches end with it showing.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    // The first callback reaches GoodService again without posting to the handler;
                    // only the second request's result is posted to the main thread.
                    GoodService.getInstance(getContext()).getGoodsInfoFromId(originId, new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap msg) {
                            try {
                                HashMap data = (HashMap) msg.get("data");
                                // A missing tbk_pwd becomes the text "null" and is sent on in that
                                // form.
                                String tbkPwd = String.valueOf(data.get("tbk_pwd"));
                                // The "11" argument matches the source value sent when collecting.
                                GoodService.getInstance(getContext()).getTaoBaoGoodsShare(originId, "11", title, originPrice, couponPrice, commissionMoney, couponUrl, tbkPwd, description, new OnLoadListener<HashMap>() {
                                    @Override
                                    public void success(HashMap msg) {
                                        if (msg != null) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // The dialog is dismissed before parsing, so it
                                                        // closes even when building the text throws and the
                                                        // exception is swallowed.
                                                        loadingDialog.dismiss();
                                                        HashMap info = (HashMap) msg.get("data");
                                                        // The text is one field per line joined with CRLF:
                                                        // title, price, discounted price and commission,
                                                        // then download URL, coupon URL and password, then
                                                        // the description.
                                                        StringBuffer stringBuffer = new StringBuffer();
                                                        stringBuffer.append(info.get("title") + "\r\n");
                                                        stringBuffer.append(info.get("price") + "\r\n");
                                                        stringBuffer.append(info.get("zk_price") + "\r\n");
                                                        stringBuffer.append(info.get("commission_money") + "\r\n");
                                                        // The download link line is left out only when its
                                                        // value is an empty string; a missing key gives
                                                        // "null", which is added.
                                                        if (!TextUtils.isEmpty(String.valueOf(info.get("download_url"))))
                                                            stringBuffer.append(info.get("download_url") + "\r\n");
                                                        stringBuffer.append(info.get("coupon_url") + "\r\n");
                                                        if (!TextUtils.isEmpty(String.valueOf(info.get("pwd"))))
                                                            stringBuffer.append(info.get("pwd") + "\r\n");
                                                        // The description comes last with no trailing line
                                                        // break.
                                                        stringBuffer.append(String.valueOf(info.get("desc")));
                                                        showCopyDialog(stringBuffer);
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });

                                        }
                                    }

                                    // On a failed share request the dialog is dismissed and no
                                    // message is shown.
                                    @Override
                                    public void fail(HashMap msg) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingDialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                // A parse error in the first response dismisses the dialog
                                // directly; this runs on whatever thread delivered the callback.
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void fail(HashMap msg) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            });
        }

        /**
         * 获取商品信息后进入分享页
         */
        private void requestImagesData(String originId, HashMap data) {
            // A new dialog replaces the field on each share, so the copy flow's reused dialog is
            // swapped for this one.
            loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
            loadingDialog.show();
            GoodService.getInstance(getContext()).getGoodsInfoFromId(originId, new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    // The result is posted through the adapter's own handler, created when the
                    // adapter was built on the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            try {
                                HashMap info = (HashMap) msg.get("data");
                                Intent intent = new Intent(context, ShareActivityV3_2.class);
                                // Passes the goods info under "obj" with type 1 to the share
                                // screen; a missing or malformed "data" is caught and only logged.
                                intent.putExtra("obj", info);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // Shows the server's "msg" in a centered toast; a missing key shows
                            // the text "null".
                            ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
                        }
                    });
                }
            });

        }

        @Override
        public VideoViewHolder onCreateHolder() {
            // Every item uses the item_shake_coupon_new layout, wrapped in a VideoViewHolder.
            View view = getViewByRes(R.layout.item_shake_coupon_new);
            return new VideoViewHolder(view);
        }

        /**
         * 替换数据
         */
        public void setData(List<HashMap> result) {
            // Clearing and refilling keeps the same list object, which the base adapter was given
            // in the constructor.
            this.result.clear();
            this.result.addAll(result);
        }

        /**
         * 加载更多
         */
        public void addData(List<HashMap> result) {
            // Appends in place; the caller runs notifyDataSetChanged afterwards.
            this.result.addAll(result);
        }

        @Override
        public List<HashMap> getData() {
            // Returns the live backing list, so changes made through it change what the adapter
            // shows.
            return this.result;
        }
    }

    /**
     * Looks up every view of the item layout once by id so onHolder can fill it without searching
     * again.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public View rootView;
        public MyVideoPlayer mp_video;
        public ImageView user_logo;
        public TextView tv_name, tv_num, tv_title, tv_des, tv_coupon_after, tv_coupon, tv_zhuan, tv_sheng;
        public LinearLayout ll_go_shop, ll_like, ll_forward, copy_layout;
        public ImageView iv_collection;

        public VideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.mp_video = rootView.findViewById(R.id.mp_video);
            this.user_logo = rootView.findViewById(R.id.user_logo);
            this.tv_name = rootView.findViewById(R.id.tv_name);
            this.tv_num = rootView.findViewById(R.id.tv_num);
            this.tv_title = rootView.findViewById(R.id.tv_title);
            this.tv_des = rootView.findViewById(R.id.tv_des);
            this.tv_coupon_after = rootView.findViewById(R.id.tv_coupon_after);
            this.tv_coupon = rootView.findViewById(R.id.tv_coupon);
            this.tv_zhuan = rootView.findViewById(R.id.tv_zhuan);
            this.tv_sheng = rootView.findViewById(R.id.tv_sheng);
            this.ll_go_shop = rootView.findViewById(R.id.ll_go_shop);
            this.ll_like = rootView.findViewById(R.id.ll_like);
            this.ll_forward = rootView.findViewById(R.id.ll_forward);
            this.copy_layout = rootView.findViewById(R.id.copy_layout);
            this.iv_collection = rootView.findViewById(R.id.iv_collection);
        }
    }


    /**
     * Shows the built share text in the copy dialog; its close listener does nothing, so the
     * dialog handles closing by itself.
     */
    private void showCopyDialog(StringBuffer stringBuffer) {
        new ShareCopyWenanDialogNew(getActivity(), R.style.dialog, stringBuffer.toString(), new ShareCopyWenanDialogNew.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

            }
        }).show();
    }

    /**
     * 收藏商品
     */
    private void collentionGoods(String videotype, String origin_id, String commission_rate, String couponMoney, String thumbUrl, String volume, String couponUrl, String couponPrice, String origin_price, String level_commission_money, String commission_money, String title, String source, ImageView iv_collection) {
        // The request is sent only when commission_rate is not empty and not the text "null",
        // which is what String.valueOf gives for a missing key; otherwise the tap does nothing.
        if (!TextUtils.isEmpty(commission_rate) && !"null".equals(commission_rate)) {
            GoodService.getInstance(getContext()).collection(origin_id, commission_rate, videotype, couponMoney, thumbUrl, volume, couponUrl,
                    couponPrice, origin_price, level_commission_money, commission_money, title, String.valueOf(source), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap msg) {
                            // The icon update is posted to the handler; OnLoadLifefulListener
                            // wraps the callback together with this fragment.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    HashMap data;
                                    try {
                                        data = (HashMap) msg.get("data");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    try {
                                        // A collectStatus of 1 shows the filled icon and any other
                                        // number the empty one; a value that is not a number
                                        // throws, the error is swallowed and the icon stays as it
                                        // was.
                                        int collentionStatus = Integer.valueOf(String.valueOf(data.get("collectStatus")));
                                        //1收藏
                                        if (collentionStatus == 1) {
                                            iv_collection.setImageResource(R.mipmap.shoucang2_video_img);
                                        } else {
                                            iv_collection.setImageResource(R.mipmap.shoucang1_video_img);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            // When "data" is present, a Message with what 2 carrying it is also
                            // sent to the fragment's handler.
                            if (msg.get("data") != null) {
                                Message message = new Message();
                                message.obj = msg.get("data");
                                message.what = 2;
                                handler.sendMessage(message);
                            }

                        }

                        @Override
                        public void fail(HashMap msg) {

                        }
                    }, MyShakeCouponFragment.this));
        }
    }


    /**
     * 获取淘宝授权信息
     */
    private void requestTbAuth() {
        // Only logged-in users are asked for their Taobao authorization status; otherwise the
        // cached TBAUTH value stays as it is.
        if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
            GoodService.getInstance(getContext()).getTbAuth(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (msg != null) {
                                try {
                                    HashMap data = (HashMap) msg.get("data");
                                    if (data != null && data.size() > 0) {
                                        // The flag must arrive as a numeric string; it is stored
                                        // as an int under TBAUTH, which the share button reads
                                        // with an int cast.
                                        int if_auth_taobao = Integer.valueOf((String) data.get("if_auth_taobao"));
                                        SharedPreferencesUtils.put(getContext(), "TBAUTH", if_auth_taobao);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {
                }
            }, MyShakeCouponFragment.this));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops and releases every player so no audio continues in the
        // background.
        MyVideoPlayer.releaseAllVideos();
        if (mvp != null) {
            mvp.showPauseImg();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The last bound player shows its paused image on return, since playback was released in
        // onPause.
        if (mvp != null) {
            mvp.showPauseImg();
        }
        // Refreshing TBAUTH on each resume lets the share button see an authorization the user
        // just completed elsewhere.
        requestTbAuth();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
