/*
 * Shows one product's detail page (banner, prices, coupon block, description, recommendations and
 * the product web page) and lets the user buy, share, favourite or open the shop. onCreate binds
 * the views, creates the handler, sets up the WebView, styles the page from
 * AppApplication.SHOPINFO_PAGE_CONFIG, and then fills it from the "good" HashMap extra. Network
 * callbacks never touch views directly. They send messages to the handler: what -1 hides the shop
 * button, 2 stores the purchase links and shows the bottom bar, 3 shows the favourite state.
 * Purchase needs the short link stored by message 2 and shows a failure toast until it exists.
 */
package com.by.yuquan.app.shopinfo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.GlideImageLoader;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.Transformer;
import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.dialog.GotoAppLoadingDialog;
import com.by.yuquan.app.base.kaipule.KaipuleUtils;
import com.by.yuquan.app.base.utils.JumpApp;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.material.FullImageActivity;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.PriceUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * View.OnScrollChangeListener and View.setOnScrollChangeListener exist from API 23, so the whole
 * class is marked as requiring Android M.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShopJingDongInfoactivity extends BaseActivity implements View.OnScrollChangeListener {
    @BindView(R.id.description_title_txt)
    public TextView description_title_txt;
    @BindView(R.id.copy_bu)
    public TextView copy_bu;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.pinlun_layout)
    public RelativeLayout pinlun_layout;
    @BindView(R.id.shopinfo_jiage_x)
    public TextView shopinfo_jiage_x;
    @BindView(R.id.shopinfo_jiage_x_yang)
    public TextView shopinfo_jiage_x_yang;
    @BindView(R.id.volume)
    public TextView volume;
    @BindView(R.id.goodName)
    public TextView goodName;
    @BindView(R.id.shopinfo_tablayout)
    public TabLayout shopinfo_tablayout;
    @BindView(R.id.shopdetailsfragment_layout)
    public WebView shopdetailsfragment_webveiw;
    /**
     * Script injected after each page load. After a 200 ms delay it hides every element with class
     * nav-mesg. If the page has none, the loop does nothing.
     */
    String hideTitle = "setTimeout(function(){var tag =  document.getElementsByClassName('nav-mesg');for(i=0;i<tag.length;i++){document.getElementsByClassName('nav-mesg')[i].style.display='none';}},200)";
    @BindView(R.id.share_layout)
    public LinearLayout share_layout;
    @BindView(R.id.purchase_btn)
    public LinearLayout purchase_btn;
    private String TAG = "ShopTaobaoInfoactivity";
    // What the Taobao and PDD pages (subclasses) set differently
    protected int layoutId = R.layout.shopjingdonginfoactivity_layout, platformLogo = R.mipmap.jd_logo_icon;
    /**
     * platform is sent with the recommendation, shop-link and KamiUtils requests. platformName and
     * platformLogo fill the loading dialog shown before a purchase. jumpKey is handed unchanged to
     * JumpApp.openApp.
     */
    protected String platform = "21", platformName = "京东", jumpKey = "jump_jd";
    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton gotoTop_btn;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.goods_name_layout)
    LinearLayout goods_name_layout;
    /**
     * Used only by gotoShop for its own 1000 ms debounce, which is separate from ClickUtils.
     */
    private long mLastClickTime = 0;//上次点击时间
    @BindView(R.id.shopinfo_banner)
    public Banner shopinfo_banner;
    /**
     * Banner image URLs. initBarnerData rebuilds this list on every call.
     */
    private ArrayList<String> banner_top_images = new ArrayList<>();
    private ArrayList<String> banner_top_titles = new ArrayList<>();
    /**
     * Preview entries, one per banner image in the same order, so a banner position indexes
     * straight into this list.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    @BindView(R.id.shops_down_layout)
    public RelativeLayout shops_down_layout;
    @BindView(R.id.shopName_layout)
    public RelativeLayout shopName_layout;
    @BindView(R.id.shopName)
    public TextView shopName_txt;
    //推荐商品
    private RecommendGoodsFrafment recommendGoodsFrafment;

    /**
     * Found in initGoodsData. Tab 1 and onScrollChange use the Y of its view as the start of the
     * recommendation section, so it has to be set before scroll events arrive.
     */
    public ShopTuijianFrafment shoptuijianfrafment_layout;

    @BindView(R.id.shopinfo_scrollView)
    public NestedScrollView shopinfo_scrollView;

    @BindView(R.id.share_zhuan)
    public TextView share_zhuan;

    @BindView(R.id.share_zhuan_new)
    public TextView share_zhuan_new;

    @BindView(R.id.zigou_zhuan)
    public TextView zigou_zhuan;
    @BindView(R.id.sale_num_txt)
    public TextView sale_num_txt;

    @BindView(R.id.tv_yugu)
    public TextView tv_yugu;

    @BindView(R.id.shopLogo)
    public ImageView shopLogo;

    @BindView(R.id.good_from_logo)
    public ImageView good_from_logo;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;

    /**
     * Copies des, which initGoodsText sets from the description. Like the other guarded click
     * handlers here, it proceeds only when ClickUtils.isFastClick() returns true.
     */
    @OnClick(R.id.copy_bu)
    public void copyDes() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardUtil.copeValue(this, des);
    }

    /**
     * Logged-out users (empty TOKEN) go to the login choice page. Otherwise the favourite is
     * toggled with status "1", and the reply redraws the icon through message 3.
     */
    @OnClick(R.id._colletion_layout)
    public void _colletion_layout() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, MyLoginSelectActivity.class));
        } else {
            collentionGoods("1");
        }
    }

    @OnClick(R.id.back_icon)
    public void onBackClick() {
        this.finish();
    }

    /**
     * True only while a tab click is scrolling the page. onScrollChange then leaves the tab
     * indicator alone, so it does not snap to the tab that matches the intermediate position.
     */
    private boolean isClickSmoot = false;

    //初始话Handler
    protected Handler handler;
    @BindView(R.id.shengjizhuan)
    public TextView shengjizhuan;//升级赚文字
    @BindView(R.id.shengjizhuan_zhuan)
    public TextView shengjizhuan_zhuan;
    @BindView(R.id.shegnjiyunyingshang)
    public TextView shegnjiyunyingshang;//升级云应赚
    @BindView(R.id.rl_shengji)
    public RelativeLayout rl_shengji;
    @BindView(R.id.superTitleLayout)
    public RelativeLayout superTitleLayout;
    @BindView(R.id.back_icon)
    public ImageView back_icon;
    @BindView(R.id.left_row_layout)
    public LinearLayout left_row_layout;//返利
    @BindView(R.id.righ_row_shengji)
    public ImageView righ_row_shengji;//升级右面的小箭头
    @BindView(R.id.yugushouyi_layout)
    public RelativeLayout yugushouyi_layout;
    @BindView(R.id.yujishouyi)
    public TextView yujishouyi;//预估收益

    @BindView(R.id.shengjizhuan_icon_img)
    public ImageView shengjizhuan_icon_img;



    /**
     * The map from the "good" intent extra. Almost every method reads it. After
     * initGoodsData(HashMap), shareGoods refers to this same object.
     */
    protected HashMap goodInfo;
    private HashMap shareGoods;
    //京东
    private HashMap<String, Object> jdDetail;
    //优惠券二合一
    @BindView(R.id.onGetYhqLayout)
    public LinearLayout ongetyhqlayout;
    @BindView(R.id.youhuaquan_layout)
    public LinearLayout youhuaquan_layout;
    @BindView(R.id.youhuaquan_layout_1)
    public LinearLayout youhuaquan_layout_1;
    @BindView(R.id.shopinfo_yhq_num)
    public TextView shopinfo_yhq_num;
    @BindView(R.id.shopinfo_yhq_num_1)
    public TextView shopinfo_yhq_num_1;

    @BindView(R.id.momeny_txt_1)
    public TextView momeny_txt_1;
    @BindView(R.id.momeny_txt_1_yang)
    public TextView momeny_txt_1_yang;

    @BindView(R.id.momeny_txt_2)
    public TextView momeny_txt_2;
    @BindView(R.id.momeny_txt_2_yang)
    public TextView momeny_txt_2_yang;
    @BindView(R.id.momeny_jia)
    public TextView momeny_jia;


    @BindView(R.id.coupon_at_time)
    public TextView coupon_at_time;
    @BindView(R.id.coupon_at_time_1)
    public TextView coupon_at_time_1;
    /**
     * coupon_app_url, coupon_h5_url, redirectType, xiaochengxuAppId and xiaochengxuPath are filled
     * from the coupons map in message 2 and passed unchanged to JumpApp.openApp on purchase.
     */
    private String coupon_app_url;
    private String coupon_h5_url;
    /**
     * The good's origin_id, set in initGoodsData(). It is sent with the Kami check and put into
     * the share map as goodid.
     */
    protected String item_id = "";
    private String coupon_url = "";
    /**
     * Set in message 2, or "" when the reply has none. A non-empty value means a purchase link
     * exists. It decides whether the bottom bar shows and whether purchase proceeds, and it is
     * sent as the coupon URL when favouriting and sharing.
     */
    private String shortURL = "";
    private String coupon_url_jd = "";
    private String xiaochengxuAppId = "";
    private String xiaochengxuPath = "";
    private String redirectType = "";
    private String shopUrl = "";
    private String shopName = "";
    /**
     * shopId and shopName come from goodInfo.shop in initData. shopLinkUrl is filled by
     * getShopLink.
     */
    private String shopId = "";
    private String shopLinkUrl = "";
    private String des;//商品描述
    @BindView(R.id._colletion_img)
    public ImageView _colletion_img;//收藏图片
    @BindView(R.id._colletion_txt)
    public TextView _colletion_txt;//收藏提示


    /**
     * Taken from the good map in initGoodsData(HashMap) only while it is still empty. While it is
     * empty or the text "null", collentionGoods sends nothing, so favouriting depends on it.
     */
    private String commission_rate="";

    /**
     * The order matters. Views must be bound before the listener and WebView settings are applied.
     * The handler must exist before initData starts requests whose callbacks send messages to it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        unbinder = ButterKnife.bind(this);
        shopinfo_scrollView.setOnScrollChangeListener(this);
        initHandler();
        initWebViewSettings();
        setPageConfigView();
        kamiUtils = new KamiUtils(this);
        initData();

    }

    /**
     * Handler created on the UI thread during onCreate, so every network result reaches the views
     * on that thread. Returning false from the callback also lets Handler.handleMessage run, which
     * does nothing by default.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @TargetApi(Build.VERSION_CODES.O)
            @RequiresApi(api = Build.VERSION_CODES.O)
            @SuppressLint("LongLogTag")
            @Override
            public boolean handleMessage(Message msg) {
                // Any exception inside a case is caught here and only logged, and the rest of that
                // case is skipped. For example, a reply without a coupons map skips the bottom bar
                // and the favourite query.
                try {//捕捉异常
                    switch (msg.what) {
                        case -1://隐藏进店按钮
                            gotoShop.setVisibility(View.GONE);
                            break;
                        // Codes 0 and 1 are accepted and ignored.
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            // msg.obj is the data map from getJdUri. A missing shortURL becomes
                            // "", but missing coupon fields become the text "null" through
                            // String.valueOf.
                            HashMap data = (HashMap)msg.obj;
                            shortURL = data.get("shortURL") == null ? "" : String.valueOf(data.get("shortURL"));
                            HashMap coupons = (HashMap)data.get("coupons");
                            coupon_app_url = String.valueOf(coupons.get("coupon_app_url"));
                            coupon_h5_url = String.valueOf(coupons.get("coupon_h5_url"));
                            redirectType = String.valueOf(coupons.get("redirect_type"));
                            xiaochengxuAppId = String.valueOf(coupons.get("applet_appId"));
                            xiaochengxuPath = String.valueOf(coupons.get("applet_path"));
                            // The bottom buy/share bar appears only when there is a short link.
                            // The scroll view first fills the whole parent so the bar can slide up
                            // over it.
                            if (!TextUtils.isEmpty(shortURL)) {
                                //显示下面的按钮状态
                                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT);
                                shopinfo_scrollView.setLayoutParams(layoutParams1);
                                shopinfo_scrollView.setFillViewport(true);
                                // Slides the bar up from one screen height below to its current
                                // translation over 500 ms. For example, on a screen 2000 px tall
                                // it starts 2000 px down.
                                TranslateAnimation mAnimation = new TranslateAnimation(0, 0, ScreenTools.instance(ShopJingDongInfoactivity.this).getScreenHeight(), shops_down_layout.getTranslationY());
                                mAnimation.setDuration(500);
                                shops_down_layout.startAnimation(mAnimation);
                                shops_down_layout.setVisibility(View.VISIBLE);

                                // Once the 500 ms slide has finished, the scroll view is pinned
                                // above the bar so its last content is not covered. The same
                                // params object is reused, so only the ABOVE rule changes.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        layoutParams1.addRule(RelativeLayout.ABOVE, shops_down_layout.getId());
                                        shopinfo_scrollView.setLayoutParams(layoutParams1);
                                    }
                                }, 500);

                                //预加载分享图片
                                preloadImg();

                            } else {
                                shops_down_layout.setVisibility(View.GONE);
                            }
                            // Runs whether or not a link came back, so the initial favourite state
                            // is queried with status "2" after shortURL, which collentionGoods
                            // sends, is known.
                            collentionGoods("2");
                            break;
                        case 3: {
                            //处理收藏状态
                            HashMap data3 = (HashMap) msg.obj;
                            int status = 0;
                            try {
                                // Any collectStatus other than 1 shows the not-favourited state,
                                // including a missing or non-numeric value (which stays 0). Only
                                // "1" shows the favourited icon.
                                status = Integer.valueOf(String.valueOf(data3.get("collectStatus")));
                            } catch (Exception e) {
                            }
                            if (status != 1) {
                                _colletion_txt.setText("收藏");
                                _colletion_img.setBackgroundResource(R.mipmap.ic_shoucang_shopinfo_off);
                            } else {
                                _colletion_txt.setText("已收藏");
                                _colletion_img.setBackgroundResource(R.mipmap.ic_shoucang_shopinfo_on);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e("ShopJingDongInfoactivity", "----数据异步异常加载-----------");
                }
                return false;
            }
        });
    }


    /**
     * Prepares the WebView that shows the product page: JavaScript and DOM storage on, file access
     * off, zoom off, and the wide viewport fitted to the screen width. Subclasses may override it.
     */
    protected void initWebViewSettings() {
        WebSettings webSettings = shopdetailsfragment_webveiw.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //支持通过js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不允许从文件系统加载资源
        webSettings.setAllowFileAccess(false);
        //设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //让Webview支持<meta>标签
        webSettings.setUseWideViewPort(true);
        //设置是否允许Javascript访问从openwindows打开的窗口
        webSettings.setSupportMultipleWindows(true);
        //设置应用缓存是否打开
        webSettings.setAppCacheEnabled(true);
        //是否开启文档存储
        webSettings.setDomStorageEnabled(true);
        //说明地理定位可用
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //允许媒体自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false); //设置为false为允许自动播放 其他为不允许

        // LOAD_DEFAULT uses cached resources while they are valid and otherwise goes to the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置网页自动加载的页面适配屏幕
        webSettings.setLoadWithOverviewMode(true);
        //设置是否保存密码
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        shopdetailsfragment_webveiw.requestFocus();
        // Exposes this activity to the page's scripts under the global name App.
        shopdetailsfragment_webveiw.addJavascriptInterface(this, "App");


        shopdetailsfragment_webveiw.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ((url.contains("http://")) || (url.contains("https://"))) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The view becomes visible on the first finished load. The hide script then runs
                // on every page that finishes, not only the first.
                shopdetailsfragment_webveiw.setVisibility(View.VISIBLE);
                //隐藏页面顶部的导航信息
                shopdetailsfragment_webveiw.loadUrl("javascript:" + hideTitle);

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            }
        });
        shopdetailsfragment_webveiw.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });
        shopdetailsfragment_webveiw.loadUrl("fwewefweaf");
    }

    /**
     * Restyles the page from two config values. GOODS_DETAIL_STYLE picks the "2" layout or the
     * default one, and that choice is skipped entirely when the config is null. BUY_BUTTON_TYPE
     * decides whether the buy button shows a second amount. The share and buy buttons are laid out
     * the same way in every case.
     */
    private void setPageConfigView() {
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String GOODS_DETAIL_STYLE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            // Style "2" uses the second coupon layout, a red 30 sp price, a white description
            // block with a 10 dp top margin and side padding, and the separate sales count instead
            // of the volume line.
            if ("2".equals(GOODS_DETAIL_STYLE)) {

                youhuaquan_layout_1.setVisibility(View.VISIBLE);
                youhuaquan_layout.setVisibility(View.GONE);


                shopinfo_jiage_x.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x_yang.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

                description_title_txt.setVisibility(View.VISIBLE);
                pinlun_layout.setBackgroundResource(R.color.white);

                LinearLayout.LayoutParams layoutParams_des = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams_des.setMargins(0, ScreenTools.instance(this).dip2px(10), 0, 0);
                pinlun_layout.setLayoutParams(layoutParams_des);
                pinlun_layout.setPadding(ScreenTools.instance(this).dip2px(10), 0, ScreenTools.instance(this).dip2px(10), 0);
                RelativeLayout.LayoutParams layoutParams_t3 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                        , RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams_t3.addRule(RelativeLayout.RIGHT_OF, R.id.description_title_txt);
                layoutParams_t3.addRule(RelativeLayout.BELOW, R.id.description);
                layoutParams_t3.setMargins(ScreenTools.instance(this).dip2px(5), 0, 0, 0);

                //更变价格与销量样式
                sale_num_layout.setVisibility(View.VISIBLE);
                volume.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams_t4 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT
                        , RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                volume.setLayoutParams(layoutParams_t4);

            } else {
                // Any other style value gets the default layout, including a missing key, which
                // String.valueOf turns into "null".
                youhuaquan_layout_1.setVisibility(View.GONE);
                shengjizhuan_icon_img.setVisibility(View.GONE);
                rl_shengji.setBackgroundResource(R.drawable.shopinfo_shengji_bg);
                righ_row_shengji.setVisibility(View.GONE);

                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(0, 0, ScreenTools.instance(this).dip2px(5), 0);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                shegnjiyunyingshang.setLayoutParams(layoutParams2);
                int paddingH = ScreenTools.instance(this).dip2px(10);
                int paddingV = ScreenTools.instance(this).dip2px(3);

                shegnjiyunyingshang.setPadding(paddingH, paddingV, paddingH, paddingV);
                shegnjiyunyingshang.setTextColor(ColorUtil.formtColor("#FF0036"));
                shegnjiyunyingshang.setBackgroundResource(R.drawable.border_color_6);

                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        ScreenTools.instance(this).dip2px(22));
                layoutParams3.setMargins(0, 0, ScreenTools.instance(this).dip2px(5), 0);
                layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
                yugushouyi_layout.setLayoutParams(layoutParams3);
                yugushouyi_layout.setBackgroundResource(R.drawable.border_color_5);
                yujishouyi.setTextColor(ColorUtil.formtColor("#FF0036"));


                //更变描述的样式
                description_title_txt.setVisibility(View.GONE);
                pinlun_layout.setBackgroundResource(R.drawable.shopinfo_tuijian_bg);
                left_row_layout.setBackgroundResource(0);
                yujishouyi_layout_bg.setBackgroundResource(0);

                //更变价格与销量样式
                sale_num_layout.setVisibility(View.GONE);
                volume.setVisibility(View.VISIBLE);
                quanhou_tishi_txt.setVisibility(View.GONE);

                LinearLayout.LayoutParams layoutParams_t2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // This top margin is 10 raw pixels, not converted through dip2px like the other
                // sizes here.
                layoutParams_t2.setMargins(0, 10, 0, 0);
                shopinfo_jiage_y.setLayoutParams(layoutParams_t2);
            }
        }

        //关联分享按钮样式
        share_layout.setBackgroundResource(R.drawable.shopdetail_down_left);
        purchase_btn.setBackgroundResource(R.drawable.shopdetail_down_right);

        // Both buttons get weight 1 with MATCH_PARENT width, so they split the row evenly. The
        // outer 10 dp margins sit on the left of share and on the right of buy.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins( ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(5), 0, ScreenTools.instance(this).dip2px(5));
        params.weight = 1;
        share_layout.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.setMargins(0, ScreenTools.instance(this).dip2px(5), ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(5));
        params1.weight = 1;
        purchase_btn.setLayoutParams(params1);

        new_share_zhuan_layout.setVisibility(View.VISIBLE);
        share_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        String BUY_BUTTON_TYPE = AppApplication.SHOPINFO_PAGE_CONFIG == null ? "" : String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
        // Types "2" and "3" keep the plus sign and second amount visible, and initGoodsText fills
        // both. "4", any other value, or a null config hides them.
        if ("2".equals(BUY_BUTTON_TYPE)) {
        } else if ("3".equals(BUY_BUTTON_TYPE)) {
        } else if ("4".equals(BUY_BUTTON_TYPE)) {
            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
        } else {
            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the good map from the intent, plus the nested shop id and title. A map without shop
     * leaves shopId and shopName as "". The page is then built in this order: shop row, tabs,
     * click handlers, static text from the map, and finally the detail page and link request.
     */
    private void initData() {
        goodInfo = (HashMap) getIntent().getSerializableExtra("good");
        //判断传递过来的ID是否是空的
        try {
            // A shop map without id or title yields the text "null", which initShopRow treats like
            // an empty value.
            HashMap shop = (HashMap) goodInfo.get("shop");
            if (shop != null) {
                shopId = String.valueOf(shop.get("id"));
                shopName = String.valueOf(shop.get("title"));
            }
        } catch (Exception e) {
        }
        initShopRow();
        initTab();
        initView();
        initGoodsData(goodInfo);
        //加载详情页并请求商品链接
        initGoodsData();
    }

    /**
     * Three outcomes. No id and no name hides the row. A name without an id shows the row but
     * makes the go-to-shop button invisible while keeping its space. An id shows the row and sets
     * the name when there is one; the button then stays until getShopLink hides it.
     */
    protected void initShopRow() {
        if (TextUtils.isEmpty(shopId) || "null".equals(shopId)) {
            if (TextUtils.isEmpty(shopName) || "null".equals(shopName)) {
                shopName_layout.setVisibility(View.GONE);
            } else {
                shopName_layout.setVisibility(View.VISIBLE);
                shopName_txt.setText(shopName);
                gotoShop.setVisibility(View.INVISIBLE);
            }
        } else {
            shopName_layout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(shopName) || "null".equals(shopName)) {
            } else {
                shopName_txt.setText(shopName);
                shopName_txt.setTag(shopUrl);
            }
        }
    }


    //进行预加载图片操作
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void preloadImg() {
        // Called from message 2 after shortURL is set, because the share image URL built by
        // GoodService includes it. Glide fetches that URL with a 10 s timeout into its disk cache
        // without displaying it, so a later load of the same URL can come from disk.
        if (shareGoods != null) {
            String originId = String.valueOf(shareGoods.get("origin_id"));
            String title = String.valueOf(shareGoods.get("title"));
            String thumb = String.valueOf(shareGoods.get("thumb"));
            String couponMoney = String.valueOf(shareGoods.get("coupon_money"));
            String coupon_price = String.valueOf(shareGoods.get("coupon_price"));
            String origin_price = String.valueOf(shareGoods.get("origin_price"));
            String sales_num = "0";
            try {
                // The sales count falls back from volume to sales_num, then to "0". For example, a
                // volume of "12.5" fails Integer parsing, so sales_num is tried next.
                sales_num = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("volume"))));
            } catch (Exception e) {
                try {
                    sales_num = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("sales_num"))));
                } catch (Exception e1) {
                }
            }
            String USERID = String.valueOf(SharedPreferencesUtils.get(this, "USERID", ""));
            String type = String.valueOf(shareGoods.get("type"));
            String shareIamge = GoodService.getInstance(this).getShareIamge(originId, shortURL, type, title, thumb, couponMoney, coupon_price, origin_price, USERID, "", sales_num);
            Log.i("AAA", shareIamge);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.timeout(10 * 1000);
            Glide.with(this).applyDefaultRequestOptions(requestOptions)
                    .load(shareIamge)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .preload();
        }
    }

    /**
     * 商品收藏
     *
     * @param status status=1点击收藏 status=2 进入页面查询状态
     */
    private void collentionGoods(String status) {
        // Sends the good's fields to GoodService.collection, passing status through as given. The
        // reply's data map goes to the handler as message 3, so both the toggle and the initial
        // query end by redrawing the icon. A reply without data, or a failure, leaves the icon as
        // it was.
        if (TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)) {
            return;
        }
        String originId = String.valueOf(goodInfo.get("origin_id"));
        String couponMoney = String.valueOf(goodInfo.get("coupon_money"));
        String thumb = String.valueOf(goodInfo.get("thumb"));
        String sales_num = "0";
        try {
            sales_num = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("volume"))));
        } catch (Exception e) {
            try {
                sales_num = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("sales_num"))));
            } catch (Exception e1) {
            }
        }
        // The server receives the literal text "null" when no short link has been fetched yet.
        String coupon_url_data = "null";
        if (!TextUtils.isEmpty(shortURL)) {
            coupon_url_data = shortURL;
        }
        String coupon_price = String.valueOf(goodInfo.get("coupon_price"));
        String origin_price = String.valueOf(goodInfo.get("origin_price"));
        String level_commission_money = String.valueOf(goodInfo.get("level_commission_money"));
        String commission_money = String.valueOf(goodInfo.get("commission_money"));
        String title = String.valueOf(goodInfo.get("title"));
        // type defaults to 21. Parsing through Double accepts both "21" and "21.0", and intValue
        // drops any fraction.
        int type = 21;
        try {
            type = Double.valueOf(String.valueOf(goodInfo.get("type"))).intValue();
        } catch (Exception e) {
            Log.e(TAG, "=============");
        }
        GoodService.getInstance(this).collection(
                originId,
                commission_rate,
                status,
                couponMoney,
                thumb,
                sales_num,
                coupon_url_data,
                coupon_price,
                origin_price,
                level_commission_money,
                commission_money,
                title,
                String.valueOf(type),
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        if (data.get("data") != null) {
                            Message message = new Message();
                            message.obj = data.get("data");
                            message.what = 3;
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                    }
                }, this)
        );
    }


    /**
     * 初始化TAB
     */
    private void initTab() {
        // Three fixed tabs at positions 0, 1 and 2. These positions are the keys used both by the
        // selection switch below and by onScrollChange, so adding or reordering tabs means
        // updating both.
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"), 0);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("推荐"), 1);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"), 2);
        reflex(shopinfo_tablayout);
        shopinfo_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "------" + tab.getPosition());
                // scrollTo runs the scroll listener synchronously, so the flag is already set
                // while these scrolls report their positions, and it is cleared right after.
                isClickSmoot = true;
                switch (tab.getPosition()) {
                    case 0:
                        gotoTop_btn.performClick();
                        break;
                    case 1:
                        try {
                            // The recommendation fragment or its view may not be ready yet. The
                            // exception is swallowed and the page does not move.
                            shopinfo_scrollView.scrollTo(0, (int) shoptuijianfrafment_layout.getView().getY());
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        shopinfo_scrollView.scrollTo(0, (int) detailsView().getY());
                        break;
                }
                isClickSmoot = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the first tab scrolls to the top again. Reselecting the other tabs
                // does nothing.
                if (tab.getPosition() == 0) {//重新选中回到顶部
                    gotoTop_btn.performClick();
                }

            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        //购买
        purchase_btn.setOnClickListener(this);
        //回到顶部
        gotoTop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // NestedScrollView.fullScroll scrolls to the bottom only for FOCUS_DOWN, so
                    // the 0 passed here scrolls to the top. Exceptions are logged and ignored.
                    shopinfo_scrollView.fullScroll(0);
                    shopinfo_scrollView.fullScroll(0);
                } catch (Exception e) {
                    Log.i(TAG, "-------java.lang.IllegalArgumentException---------ShopJingDongInfoactivity.java:666--");
                }
            }
        });


    }

    /**
     * 设置数据
     *
     * @param shop_data
     */
    private void initGoodsData(final HashMap shop_data) {
        // initData passes goodInfo here, so shareGoods and goodInfo become the same map object
        // rather than a copy.
        shareGoods = shop_data;
        String origin_id = String.valueOf(goodInfo.get("origin_id"));
        recommendGoodsFrafment = (RecommendGoodsFrafment) getSupportFragmentManager().findFragmentById(R.id.recommendgoodsfrafment_layout);
        // The recommendation fragment is declared in the layout and must be present there; it is
        // loaded with the good's origin_id and this page's platform.
        recommendGoodsFrafment.initData(origin_id, platform);
        shoptuijianfrafment_layout = (ShopTuijianFrafment) getSupportFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);
        if(TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)){
            commission_rate = String.valueOf(shop_data.get("commission_rate"));
        }

        /**
         * 详情头部图片
         */
        final ArrayList<String> datas = new ArrayList<>();
        String primary_image = "";
        try {
            // thumb is preferred. A missing thumb makes toString throw, and good_image is tried
            // next. If both are missing, the banner is not set up at all.
            primary_image = shop_data.get("thumb").toString();
        } catch (Exception e) {
            try {
                primary_image = shop_data.get("good_image").toString();
            } catch (Exception e1) {
            }
        }
        if (!TextUtils.isEmpty(primary_image)) {
            datas.add(primary_image);
            initBarnerData(datas);
        }

        // type must be present and numeric. Double.valueOf("null") throws, which stops the logo
        // and text setup.
        Double from = Double.valueOf(String.valueOf(shop_data.get("type")));
        initShopLogo(from);
        initGoodsText(shop_data, from);
    }

    /**
     * Maps the numeric type to icon resources. 11, 12, 21 and 31 each have their own set. Any
     * other value falls back to taobao_icon and leaves form_shop_icon_img unchanged. Protected so
     * subclasses can override it.
     */
    protected void initShopLogo(Double from) {
        switch (from.intValue()) {
            case 11:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopLogo.setBackgroundResource(R.mipmap.taobao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tb_shop_iocn);
                break;
            case 12:
                good_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                shopLogo.setBackgroundResource(R.mipmap.tianmao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tm_shop_iocn);
                break;
            case 21:
                good_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.jd_shop_iocn);

                // For 21 the shop logo is loaded by Glide instead of being set as a background:
                // center-cropped to a 58 dp square with 12 dp rounded corners. The second
                // transform call replaces the first one, and the later skipMemoryCache(true) on
                // the request overrides the false set in the options.
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(ScreenTools.instance(this).dip2px(12)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false);

                // 同时使用CenterCrop和RoundedCorners
                options = options.transform(
                        new CenterCrop(),
                        new RoundedCorners(ScreenTools.instance(this).dip2px(12))
                );

                // 加载图片
                Glide.with(this)
                        .load(R.mipmap.jd_logo_icon)
                        .override(ScreenTools.instance(this).dip2px(58), ScreenTools.instance(this).dip2px(58)) // 指定宽高
                        .apply(options)
                        .fallback(R.mipmap.jd_logo_icon) // url为null时显示
                        .error(R.mipmap.jd_logo_icon)    // 加载失败显示
                        .skipMemoryCache(true) // 跳过内存缓存
                        .into(shopLogo);
                break;
            case 31:
                good_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                shopLogo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.pdd_shop_iocn);
                break;
            default:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopLogo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }
    }

    /**
     * Fills the visible texts from shop_data, which is the same map as goodInfo. Values read
     * through String.valueOf show as the text "null" when missing, so coupon_price,
     * commission_money and title are expected to be present.
     */
    private void initGoodsText(final HashMap shop_data, Double from) {
        //设置底部的信息
        String volume = "";
        // volume falls back to sales_num and then to "0". For example, a map holding only
        // sales_num 30 shows 30 in both the volume line and sale_num_txt.
        try {
            volume = shop_data.get("volume").toString();
        } catch (Exception e) {
            try {
                volume = shop_data.get("sales_num").toString();
            } catch (Exception e1) {
                volume = "0";
            }
        }
        this.volume.setText(volume + "人已购买");
        sale_num_txt.setText(volume);


        shopinfo_jiage_x.setText(String.valueOf(shop_data.get("coupon_price")));
        // String.valueOf turns a missing zk_final_price into "null" instead of throwing, so the
        // "0" default is always replaced.
        String zk_final_price1 = "0";
        try {
            zk_final_price1 = String.valueOf(shop_data.get("zk_final_price"));
        } catch (Exception e) {
            try {
                zk_final_price1 = String.valueOf(shop_data.get("zk_final_price"));
            } catch (Exception e1) {
            }
        }
        shopinfo_jiage_y.setText("￥" + zk_final_price1);
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中划线
        tv_yugu.setText(String.valueOf(shop_data.get("commission_money")));


        String coupon_money = String.valueOf(shop_data.get("coupon_money"));
        //福利券价格与金额
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String GOODS_DETAIL_STYLE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            if ("2".equals(GOODS_DETAIL_STYLE)) {

            } else {
            }

            //控制显示下单价格信息
            String BUY_BUTTON_TYPE = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
            // BUY_BUTTON_TYPE picks the amounts shown on the buy button. "2" shows commission then
            // coupon, "3" shows coupon then commission, "4" shows their sum alone, and any other
            // value shows commission alone.
            if ("2".equals(BUY_BUTTON_TYPE)) {
                //优惠券模式,大红色优惠券紧接着金额
                momeny_txt_1.setText(String.valueOf(shop_data.get("commission_money")));
                momeny_txt_2.setText(String.valueOf(coupon_money));
            } else if ("3".equals(BUY_BUTTON_TYPE)) {
                //优惠券模式,大红色优惠券紧接着金额
                momeny_txt_1.setText(String.valueOf(coupon_money));
                momeny_txt_2.setText(String.valueOf(shop_data.get("commission_money")));
            } else if ("4".equals(BUY_BUTTON_TYPE)) {
                //优惠券模式,大红色优惠券紧接着金额
                float coupon_money_d = 0;
                try {
                    coupon_money_d = Float.valueOf(String.valueOf(coupon_money));
                } catch (Exception e) {
                }
                float commission_money = 0;
                try {
                    commission_money = Float.valueOf(String.valueOf(shop_data.get("commission_money")));
                } catch (Exception e) {
                }
                // Example for type "4": coupon 5 and commission 2.5 give 7.5, which is formatted
                // by PriceUtils.keepTwo. A non-numeric value counts as 0.
                float v = coupon_money_d + commission_money;
                momeny_txt_1.setText(PriceUtils.keepTwo(String.valueOf(v)));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            } else {
                //优惠券模式,大红色优惠券紧接着金额
                momeny_txt_1.setText(String.valueOf(shop_data.get("commission_money")));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            }
            // With a config, the buy button's label comes from the good's buy_button_text. Without
            // one, it reads the coupon amount after a fixed prefix.
            zigou_zhuan.setText(String.valueOf(shop_data.get("buy_button_text")));
        } else {
            zigou_zhuan.setText("领券￥" + coupon_money);
        }


        //内部的优惠券
        if ("0.0".equals(coupon_money) || "0".equals(coupon_money) || "0.00".equals(coupon_money) || "null".equals(coupon_money) || TextUtils.isEmpty(coupon_money)) {
            HAVEQUAN = false;
            youhuaquan_layout_1.setVisibility(View.GONE);
            if (AppApplication.SHOPINFO_PAGE_CONFIG != null && "2".equals(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE")))) {
                //加个优惠券金大一点
                shopinfo_yhq_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                shopinfo_yhq_num.setVisibility(View.VISIBLE);
            }


            // If a background image URL is stored in preferences (APP_WUQUAN without a coupon,
            // APP_LINGQUAN with one), Glide loads it into the coupon block. Otherwise a bundled
            // image is used.
            String APP_WUQUAN = (String) SharedPreferencesUtils.get(this, "APP_WUQUAN", "");
            if (!TextUtils.isEmpty(APP_WUQUAN)) {
                Glide.with(this).asBitmap().load(APP_WUQUAN).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        ongetyhqlayout.setBackground(bd);
                    }
                });
            } else {
                ongetyhqlayout.setBackgroundResource(R.mipmap.shopinfo_yhq1);
            }



            shopinfo_yhq_num_1.setVisibility(View.GONE);
            coupon_at_time.setVisibility(View.GONE);
            coupon_at_time_1.setVisibility(View.GONE);
            //推荐赚文字
            noquna_txt_1.setVisibility(View.GONE);


            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
            momeny_txt_1.setVisibility(View.GONE);
            momeny_txt_1_yang.setVisibility(View.GONE);

            zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
            momeny_txt_1.setVisibility(View.GONE);
            momeny_txt_1_yang.setVisibility(View.GONE);

            //更变自购赚与文字介绍
            zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            zigou_zhuan.setText("立即下单");
        } else {
            HAVEQUAN = true;
            String APP_LINGQUAN = (String) SharedPreferencesUtils.get(this, "APP_LINGQUAN", "");
            if (!TextUtils.isEmpty(APP_LINGQUAN)) {
                Glide.with(this).asBitmap().load(APP_LINGQUAN).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        ongetyhqlayout.setBackground(bd);
                    }
                });
            } else {
                ongetyhqlayout.setBackgroundResource(R.mipmap.shopinfo_yhq);
            }


            shopinfo_yhq_num.setText(coupon_money);

            shopinfo_yhq_num_1.setText(coupon_money);
        }
        // The validity text is written only when coupon_start_at exists. Both dates have every "-"
        // replaced by "." and are joined with "-". A missing end date becomes the text "null"
        // rather than empty, so the line is still written.
        String coupon_start_at = String.valueOf(shop_data.get("coupon_start_at"));

        if (TextUtils.isEmpty(coupon_start_at) || "null".equals(coupon_start_at)) {
            coupon_at_time.setText("");
            coupon_at_time_1.setText("");
        } else {
            //设置有效期
            String coupon_start_at_str = "";
            try {
                coupon_start_at_str = String.valueOf(shop_data.get("coupon_start_at")).replaceAll("-", ".");
            } catch (Exception e) {
            }
            String coupon_end_at_str = "";
            try {
                coupon_end_at_str = String.valueOf(shop_data.get("coupon_end_at")).replaceAll("-", ".");
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(coupon_start_at_str) && !TextUtils.isEmpty(coupon_end_at_str)) {
                coupon_at_time.setText("使用期限：" + coupon_start_at_str + "-" + coupon_end_at_str);
                coupon_at_time_1.setText("使用时间：" + coupon_start_at_str + "-" + coupon_end_at_str);
            }
        }

        // A missing description hides the whole block. Otherwise style "2" shows the text as is,
        // while any other style or no config adds the recommend-reason icon and a red heading. The
        // icon is an img whose src is the resource id in decimal, and the ImageGetter turns that
        // back into a drawable.
        des = String.valueOf(shop_data.get("description"));
        if (TextUtils.isEmpty(des) || "null".equals(des)) {
            description.setText(Html.fromHtml("暂无商品描述"));
            pinlun_layout.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
            //描述文字
            description_title_txt.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            String des_str = "";

            if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
                if ("2".equals(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE")))) {
                    des_str = des;
                } else {
                    des_str = "<div><img src='" + R.mipmap.shopinfo_tuijian_liyou + "'><span style='color:#ff0000'><big>推荐理由:</big></span>" + des + "</div>";
                }
            } else {
                des_str = "<div><img src='" + R.mipmap.shopinfo_tuijian_liyou + "'><span style='color:#ff0000'><big>推荐理由:</big></span>" + des + "</div>";
            }
            description.setText(Html.fromHtml(des_str,
                    new Html.ImageGetter() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public Drawable getDrawable(String source) {
                            //只画推荐理由图标，描述里的其它图片不是本地资源
                            if (!String.valueOf(R.mipmap.shopinfo_tuijian_liyou).equals(source)) {
                                return null;
                            }
                            int id = Integer.parseInt(source);
                            Drawable drawable = getResources().getDrawable(id, null);
                            //下面这一步一定要加上，不然不显示图片
                            drawable.setBounds(0, -5, ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(15), ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(14));
                            return drawable;
                        }
                    }, null));
            copy_bu.setVisibility(View.GONE);
        }

        //设置数据
        int type = from.intValue();
        // Icon shown before the title. It uses the same type codes as initShopLogo, except that 11
        // and 12 share one icon here.
        int logo_img_id = R.mipmap.taobao_icon;
        switch (type) {
            case 11:
            case 12:
                logo_img_id = R.mipmap.taobao_icon;
                break;
            case 21:
                logo_img_id = R.mipmap.jidong_icon;
                break;
            case 31:
                logo_img_id = R.mipmap.pinduoduo_icon;
                break;
            default:
                logo_img_id = R.mipmap.taobao_icon;
                break;
        }

        // The title is passed through Html.fromHtml: the icon img, two spaces, then the title, so
        // any markup inside the title is interpreted too. This ImageGetter parses every src as a
        // resource id and draws it 20 dp square.
        String goodName_str = "<img src='" + logo_img_id + "'>" + "  " + shop_data.get("title");
        goodName.setText(Html.fromHtml(goodName_str, new Html.ImageGetter() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(id, null);
                ScreenTools screenTools = ScreenTools.instance(ShopJingDongInfoactivity.this);

                //下面这一步一定要加上，不然不显示图片
                drawable.setBounds(0, 0, screenTools.dip2px(20), screenTools.dip2px(20));
                return drawable;
            }
        }, null));

        // Long press copies the raw title, not the rendered text. It returns false, so the view's
        // normal long-click handling still runs afterwards.
        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String content = String.valueOf(shop_data.get("title"));
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建普通字符串类型的ClipData
                ClipData mClipData = ClipData.newPlainText("text", content);
                //将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                //复制标题成功提示
                ToastUtils.showCenter(getApplicationContext(), "复制了标题");
                return false;
            }
        });


        //升级文字
        String ROLE_NAME = String.valueOf(shop_data.get("level_name"));

        shengjizhuan.setText("戳我最高可得佣金");
        shengjizhuan_zhuan.setText(shop_data.get("level_commission_money") + "元");

        //分享赚 如果是显示优惠券样式还需要判断一下
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            if ("2".equals(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE")))) {
                share_zhuan_new.setText(String.valueOf(shop_data.get("commission_money")));
                share_zhuan.setText("分享赚");
            } else {
                share_zhuan_new.setText(String.valueOf(shop_data.get("commission_money")));
                share_zhuan.setText("分享赚");
            }
        } else {
            share_zhuan.setText("分享赚" + "￥" + shop_data.get("commission_money"));
        }

        //显示用户的等级
        showShengjizhuang(ROLE_NAME);


    }

    /**
     * 请求商品数据
     */

    protected void initGoodsData() {
        // Loads the product detail page for origin_id and asks GoodService.getJdUri for the
        // purchase links, passing extras.coupon_url when it exists. The reply's data map is
        // forwarded as message 2. A failure sends nothing, so shortURL stays empty and purchase
        // shows its failure toast. Protected so subclasses can replace the request.
        if (goodInfo != null) {
            item_id = String.valueOf(goodInfo.get("origin_id"));
            String couponUrl = "";
            try {
                // A map without extras leaves couponUrl as "". An extras map without coupon_url
                // gives the text "null".
                couponUrl = String.valueOf(((HashMap) goodInfo.get("extras")).get("coupon_url"));
            } catch (Exception e) {
            }
            initBobao(item_id);

            String JD_DETAIL = Url.getInstance().JD_DETAIL + item_id;
            Log.d("resize", JD_DETAIL);
            shopdetailsfragment_webveiw.loadUrl(JD_DETAIL);
            GoodService.getInstance(this).getJdUri(item_id, couponUrl, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap data) {
                    // data_real is null when the reply has no data. Case 2 then throws inside the
                    // handler and is only logged.
                    HashMap data_real = (HashMap) data.get("data");


                    Message message = new Message();
                    message.what = 2;
                    message.obj = data_real;
                    handler.sendMessage(message);
                }

                @Override
                public void fail(HashMap data) {
                }
            }, this));
        }
    }

    /**
     * The view whose Y marks the details section, used by tab 2 and by onScrollChange. Overridable
     * so another layout can point elsewhere.
     */
    protected View detailsView() {
        return shopdetailsfragment_webveiw;
    }

    /**
     * Makes each tab exactly as wide as its label and spaces tabs with 25 dp margins. It runs in
     * post() so the tabs already exist, and it reads the private mTextView field by reflection. If
     * that field is absent, NoSuchFieldException is printed and the tabs keep their default size.
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int margin = ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(25);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A label that has not been laid out reports width 0. measure(0, 0) uses
                        // UNSPECIFIED specs, which gives its natural text width. For example, a
                        // label of 84 px with dip2px(25) = 75 px takes 84 px plus 150 px of
                        // margins.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为25dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shows the given image URLs in a square banner as wide as the screen, autoplaying every 3000
     * ms, with one empty title per image. Tapping an image opens a full-screen preview at that
     * index. A null list gives an empty banner, and the method returns early if the banner view is
     * not bound.
     */
    private void initBarnerData(ArrayList<String> res) {
        banner_top_images.clear();
        if (res != null) {
            for (int i = 0; i < res.size(); i++) {
                banner_top_images.add(String.valueOf(res.get(i)));
                banner_top_titles.add("");
            }
        }

        if (shopinfo_banner == null) {
            return;
        }

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ScreenTools.instance(this).getScreenWidth(),    // 当前屏幕的宽度
                ScreenTools.instance(this).getScreenWidth());
        shopinfo_banner.setLayoutParams(linearParams); //设置图片集合容器的大小

        //设置banner样式
        shopinfo_banner.setBannerStyle(1);
        //设置图片加载器
        shopinfo_banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        shopinfo_banner.setImages(banner_top_images);
        //设置banner动画效果
        shopinfo_banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        shopinfo_banner.setBannerTitles(banner_top_titles);
        //设置自动轮播，默认为true
        shopinfo_banner.isAutoPlay(true);
        //设置轮播时间
        shopinfo_banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        shopinfo_banner.setIndicatorGravity(6);
        // Rebuilt on every call so the preview indexes match the banner's current images.
        mThumbViewInfoList.clear();
        for (int i = 0; i < banner_top_images.size(); i++) {
            mThumbViewInfoList.add(new UserViewInfo(banner_top_images.get(i)));
        }

        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                GPreviewBuilder.from(ShopJingDongInfoactivity.this)
                        .to(CustomImageActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
            }
        });
        //banner设置方法全部调用完毕时最后调用
        shopinfo_banner.start();
    }


    /**
     * 显示升级赚的信息
     */
    private void showShengjizhuang(String roleName) {
        // Shows the upgrade row only when USERINFO in preferences parses as a JSON object. An
        // empty or invalid value leaves userInfo null and hides the row. The upgrade amount reads
        // goodInfo's level_commission_money, so 3.2 becomes "3.2元" and a missing value becomes
        // "null元".
        if (goodInfo == null) {
            return;
        }
        String level_commission_money = String.valueOf(goodInfo.get("level_commission_money"));
        String commission_money = String.valueOf(goodInfo.get("commission_money"));
        double level_commission_money_d = 0;
        try {
            level_commission_money_d = Double.valueOf(level_commission_money);
        } catch (Exception e) {
        }
        String USERINFO = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        HashMap<String, String> userInfo = null;
        try {
            userInfo = new Gson().fromJson(USERINFO, HashMap.class);
        } catch (Exception e) {
        }
        if (userInfo == null) {
            rl_shengji.setVisibility(View.GONE);
        } else {
            rl_shengji.setVisibility(View.VISIBLE);
        }

        shengjizhuan.setText("戳我最高可得佣金");
        shengjizhuan_zhuan.setText(level_commission_money + "元");

    }

    private void initBobao(String itemId) {
        // Passes the item id to the danmu fragment declared in the layout. If the layout has no
        // such fragment, the step is skipped.
        ShopbuyDanmuFragment bobao = (ShopbuyDanmuFragment) getSupportFragmentManager().findFragmentById(R.id.goods_bobao_fragment);
        if (bobao != null) {
            bobao.initData(itemId);

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (shopdetailsfragment_webveiw != null) {
            shopdetailsfragment_webveiw.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            getShopLink();
        }
    }

    private void getShopLink() {
        // Asks for the shop link by shopId and platform. An empty or "null" link, an unexpected
        // reply shape, or a failure each send message -1, which hides the go-to-shop button. A
        // usable link is kept in shopLinkUrl for gotoShop.
        if (TextUtils.isEmpty(shopId) || "null".equals(shopId)) {
            return;
        }
        GoodService.getInstance(this).getShopInfoFromId(shopId, platform, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                try {
                    HashMap shopLinkData = (HashMap) data.get("data");
                    shopLinkUrl = String.valueOf(shopLinkData.get("shop_link"));
                    if (TextUtils.isEmpty(shopLinkUrl) || "null".equals(shopLinkUrl)) {
                        handler.sendEmptyMessage(-1);
                    }
                } catch (Exception e) {
                    //关闭按钮显示
                    handler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void fail(HashMap data) {
                handler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * Created in onCreate. startApp runs its check before leaving for the platform app.
     */
    private KamiUtils kamiUtils;

    @OnClick(R.id.home_layout)
    public void gohome() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        finish();
        LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
        if (oneTab != null) {
            ActivityManager.getInstance().startActivity(this, oneTab);
        } else {
            Intent intent = new Intent(this, MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
        }
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        // Uses its own debounce: a click counts only if more than 1000 ms have passed since the
        // last counted one. For example, clicks at 5000 and 5600 ms act once. Logged-out users go
        // to login and the cached link is cleared, so the next onResume has to fetch it again.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > 1000) {
            mLastClickTime = currentTimeMillis;
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
                Intent intent = new Intent();
                intent.setClass(this, MyLoginSelectActivity.class);
                startActivity(intent);
                shopLinkUrl = "";
            } else {
                if (TextUtils.isEmpty(shopLinkUrl) || "null".equals(shopLinkUrl)) {
                    ToastUtils.showCenter(this, "获取店铺地址失败");
                } else {
                    KaipuleUtils.getInstance(this).openUrlToApp(shopLinkUrl);
                }
            }
        }
    }

    /**
     * 跳转到对应的店铺商品列表
     */
    @OnClick(R.id.shopName)
    public void gotoShopGoods(View v) {
        Intent intent = new Intent(this, ShopGoodsListActivity.class);
        intent.putExtra("shopName", shopName);
        intent.putExtra("obj", new Gson().toJson(goodInfo));
        intent.putExtra("shopId", shopId);
        if (goodInfo != null) {
            intent.putExtra("fromId", String.valueOf(goodInfo.get("type")));
        }
        startActivity(intent);
    }


    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        if (!ClickUtils.isFastClick()) {
            return;
        }

        Intent equityIntent = EquityUtils.getEquityIntent(this);
        startActivity(equityIntent);
    }


    private void openImage(String url) {
        // Opens a single image URL in FullImageActivity.
        Intent intent = new Intent(ShopJingDongInfoactivity.this, FullImageActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_btn:
                startApp();
                break;
        }
    }

    @OnClick(R.id.purchase_btn)
    public void startApp() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            Intent intent = new Intent();
            intent.setClass(this, MyLoginSelectActivity.class);
            startActivity(intent);
        } else {
            //判断手机号码是否存在
            if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {
                ToastUtils.showCenter(this, "您还未绑定手机号，赶快去设置吧~");

                //true 取快速登录
                if (JVerificationInterface.checkVerifyEnable(this)) {
                    if (AppApplication.USER_CONFIG != null
                            && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
                    } else {
                        Intent intent = new Intent(this, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, MyLoginMobileActivity.class);
                    intent.putExtra("isAllowJump", false);
                    intent.putExtra("isBind", true);
                    startActivity(intent);
                }
                return;
            }

            if (!TextUtils.isEmpty(shortURL)) {
                // Created once and reused for later clicks.
                if (gotoAppLoadingDialog == null) {
                    gotoAppLoadingDialog = new GotoAppLoadingDialog(this, R.style.dialogstyle);
                }
                String commission_money = "￥" + goodInfo.get("commission_money");
                String coupon_money = "￥" + goodInfo.get("coupon_money");
                String sy_money = String.valueOf(goodInfo.get("kesheng"));
                gotoAppLoadingDialog.setDialogViewVaule("正在跳转" + platformName, commission_money, "领券", coupon_money, sy_money, platformLogo);
                gotoAppLoadingDialog.show();
                kamiUtils.changeReduceMonney(item_id, platform, new KamiUtils.CheckKamiLister() {
                    @Override
                    public void checkOverLister(final int res) {
                        if (res == 0) {
                            // The callback may arrive on another thread, so closing the dialog and
                            // navigating are posted to the handler, which was created on the UI
                            // thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    gotoAppLoadingDialog.dismiss();
                                    JumpApp.getInstance(ShopJingDongInfoactivity.this).openApp(redirectType, jumpKey, coupon_app_url, coupon_h5_url, xiaochengxuAppId, xiaochengxuPath);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    gotoAppLoadingDialog.dismiss();
                                }
                            });
                        }
                    }
                });
            } else {
                ToastUtils.showCenter(this, "商品链接获取失败，请重新加载...");
            }
        }
    }

    //根据滚动位置处理头部菜单与tab
    @SuppressLint("RestrictedApi")
    @Override
    public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        // Past 5 px the header turns opaque and the tab bar appears. Past 1000 px the top button
        // appears. Unless a tab click is scrolling, the selected tab follows the section, checked
        // from the lowest section up. For example, with details at 2400 and recommendations at
        // 1500, y 1800 selects tab 1 and y 2500 selects tab 2.
        if (y > 5) {
            //处理头部菜单
            superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shopinfo_tablayout.setVisibility(View.VISIBLE);
            back_icon.setBackgroundResource(R.mipmap.shopback_icon_1);

        } else {
            //处理头部菜单
            superTitleLayout.setBackgroundColor(Color.TRANSPARENT);
            shopinfo_tablayout.setVisibility(View.GONE);
            back_icon.setBackgroundResource(R.mipmap.shopinfo_back);
        }
        if (y > 1000) {
            gotoTop_btn.setVisibility(View.VISIBLE);
        } else {
            gotoTop_btn.setVisibility(View.GONE);
        }
        if (!isClickSmoot) {
            //处理tab滚动
            if (y > detailsView().getY()) {
                shopinfo_tablayout.setScrollPosition(2, 0, true);
            } else if (y > shoptuijianfrafment_layout.getView().getY()) {
                shopinfo_tablayout.setScrollPosition(1, 0, true);
            } else {
                shopinfo_tablayout.setScrollPosition(0, 0, true);
            }
        }
    }

    @OnClick(R.id.share_layout)
    public void shareOnClick() {
        // Needs a token and a MOBILE value stored in preferences; startApp checks the mobile
        // number through UserInfoUtils instead. It then adds the short link and item id to
        // shareGoods and opens ShareActivityV3_2 with that map. Because shareGoods is goodInfo,
        // those keys also appear in the good map. Any exception, for example when shareGoods is
        // still null, is swallowed.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, MyLoginSelectActivity.class));
            return;
        }
        //判断手机号码是否存在
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "MOBILE", "")))) {
            ToastUtils.showCenter(this, "您还未绑定手机号，赶快去设置吧~");
            // Here one-tap binding needs both device support and PHONE_LOGIN_MODE "1" or "2".
            // Every other case opens the bind page.
            if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null
                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
            } else {
                Intent intent = new Intent(this, MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", true);
                startActivity(intent);
            }
            return;
        }
        try {
            Intent intent = new Intent(this, ShareActivityV3_2.class);
            shareGoods.put("coupon_url", shortURL);
            shareGoods.put("goodid", item_id);
            intent.putExtra("obj", shareGoods);
            intent.putExtra("type", 1);
            intent.putExtra("goodurl", shortURL);
            startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * Set by initGoodsText: false when coupon_money means there is no coupon, true otherwise.
     */
    private boolean HAVEQUAN = true;

    private int scrolly = 0;

    private GotoAppLoadingDialog gotoAppLoadingDialog;
    /**
     * Shown for style "2" and hidden for the default style, in place of the volume line.
     */
    @BindView(R.id.sale_num_layout)
    public LinearLayout sale_num_layout;

    @BindView(R.id.new_share_zhuan_layout)
    public LinearLayout new_share_zhuan_layout;

    @BindView(R.id.noquna_txt_1)
    public TextView noquna_txt_1;
    /**
     * Its background is cleared for the default style.
     */
    @BindView(R.id.yujishouyi_layout_bg)
    public LinearLayout yujishouyi_layout_bg;
    @BindView(R.id.quanhou_tishi_txt)
    TextView quanhou_tishi_txt;
    /**
     * The struck-through original price, filled from zk_final_price in initGoodsText.
     */
    @BindView(R.id.shopinfo_jiage_y)
    public TextView shopinfo_jiage_y;
    @BindView(R.id.yujishouyi_gone)
    public TextView yujishouyi_gone;
}
