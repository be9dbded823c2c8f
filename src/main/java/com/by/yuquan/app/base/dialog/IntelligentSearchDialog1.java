/*
 * Shows a full-screen bottom dialog built from a map of search content. When the map's "obj" entry
 * is a goods map it renders a product card; otherwise it shows the "str" text as a search prompt.
 * initData records which mode is active through the button label texts, and stores the goods map
 * as the tag of look_goods_txt. onClick reads both back to choose between opening a platform
 * detail page and starting HomeMainSearchActivity through searchGoods; getShoFormLogo maps the
 * same numeric type codes to icons. When "isqingchu" equals "1", the button actions also empty the
 * clipboard.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;

import java.util.HashMap;

public class IntelligentSearchDialog1 extends Dialog implements View.OnClickListener{
    private View v_view;
    private RelativeLayout ll_dialog;
    private TextView tv_content;
    private ImageView iv_closeWin;

    private TextView yuguzhuang;
    private TextView home_tuijian_jiage;
    private TextView good_title;
    private ImageView good_logo;
    private ImageView form_img;
    private TextView look_goods_txt;
    private TextView goods_coupon_money;
    private TextView search_goods_txt;
    private LinearLayout look_goods_bt_layout;
    private LinearLayout search_goods_bt_layout;
    private LinearLayout search_goods_layout;
    private LinearLayout zhuanlian_layout;
    private TextView zhuanlian_txt;


    private Context mContext;
    /**
     * Kept so that onCreate can render content passed before the views exist; updateContentValue
     * replaces it.
     */
    private HashMap searchContent=null;
    /**
     * Holds String.valueOf of the "isqingchu" entry. Only the exact value "1" makes the button
     * actions clear the clipboard, and a missing key becomes "null".
     */
    String isqingchu = "0";

    public IntelligentSearchDialog1(Context context) {
        super(context);
        mContext=context;
    }

    public IntelligentSearchDialog1(Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }

    public IntelligentSearchDialog1(Context context, int themeResId,HashMap searchContent) {
        super(context, R.style.common_dialog);
        mContext=context;
        this.searchContent=searchContent;
    }

    protected IntelligentSearchDialog1(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_window_intelligent_search_1);
        changeDialogStyle();
        setCanceledOnTouchOutside(true);
        initView();
        // initView must run first, because initData writes to the views it finds.
        initData(searchContent);

    }

    private void initData(HashMap searchContent) {
        // A null map leaves the views as the layout defines them.
        if(searchContent!=null) {
            HashMap obj = null;
            try{
                // A missing or non-map "obj" leaves obj null, which selects the plain-text mode
                // below.
                obj = (HashMap) searchContent.get("obj");
            }catch (Exception e){

            }

            try {
                isqingchu = String.valueOf(searchContent.get("isqingchu"));
            }catch (Exception e){}

            if (null != obj) {
                search_goods_layout.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                // onClick later reads this label text and this tag to choose the product branch.
                look_goods_txt.setText("立即查看");
                look_goods_txt.setTag(obj);

                search_goods_txt.setText("关闭");
                String convert_str = String.valueOf(searchContent.get("convert_str"));
                // String.valueOf turns a missing entry into the text "null", so both that and an
                // empty string hide the conversion row.
                if(TextUtils.isEmpty(convert_str)||"null".equals(convert_str)) {
                    zhuanlian_layout.setVisibility(View.GONE);
                }else {
                    zhuanlian_txt.setText(convert_str);
                    zhuanlian_layout.setVisibility(View.VISIBLE);
                }

                String content = String.valueOf(searchContent.get("str"));
                tv_content.setText(content);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(2))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        skipMemoryCache(true).override(300, 300);
                CenterCropRoundCornerTransform centerCropRoundCornerTransform = new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(2));
                RequestOptions options = requestOptions.transform(centerCropRoundCornerTransform);
                String imgUrl = String.valueOf(obj.get("thumb"));
                // The image loads only when "thumb" holds a real value. The placeholder, fallback
                // and error images all come from the default image.
                if(!TextUtils.isEmpty(imgUrl)&&!"null".equals(imgUrl)){
                    GlideUrl glideUrl = new GlideUrl(imgUrl, new LazyHeaders.Builder().build());
                    Glide.with(mContext).load(glideUrl).apply(options).override(300, 300).placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                            .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                            .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img)).into(good_logo);
                }

                int type =0;
                try {
                    // For example, "21" parses to 21. A missing value becomes "null", fails to
                    // parse and leaves type at 0, which hides the platform icon.
                    type = Integer.valueOf(String.valueOf(obj.get("type")));
                }catch (Exception e){}
                if(type!=0) {
                    form_img.setBackgroundResource(getShoFormLogo(type));
                    form_img.setVisibility(View.VISIBLE);
                }else{
                    form_img.setVisibility(View.GONE);
                }
                good_title.setText(String.valueOf(obj.get("title")));
                // Type 41 goods show the "discount" value followed by 折; all other goods show
                // "coupon_money" followed by 元.
                if(type==41){
                    goods_coupon_money.setText(obj.get("discount")+"折");
                }else {
                    goods_coupon_money.setText(obj.get("coupon_money") + "元");
                }
                yuguzhuang.setText("赚 ￥"+obj.get("commission_money"));
                home_tuijian_jiage.setText(String.valueOf(obj.get("coupon_price")));
            } else {
                // In text mode the buttons read 搜索商品 and 不搜索. onClick treats the first as a
                // keyword search, and the second only dismisses.
                search_goods_layout.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                zhuanlian_layout.setVisibility(View.GONE);

                look_goods_txt.setText("搜索商品");
                search_goods_txt.setText("不搜索");

                String content = String.valueOf(searchContent.get("str"));
                tv_content.setText(content);

            }
        }
    }


    public void updateContentValue(HashMap searchContent) {
        this.searchContent=searchContent;
        // search_goods_layout is set only once initView has run in onCreate; before that, onCreate
        // renders the stored map instead.
        if(search_goods_layout!=null){
            initData(searchContent);
        }
    }

    public void clearClipboard(){
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboardManager!=null)
            try {
                // The clipboard is emptied by setText(null). Any exception is printed and
                // swallowed, so the calling click handler still dismisses.
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(primaryClip);
                clipboardManager.setText(null);
            }catch (Exception e){
                e.printStackTrace();
            }
    }

    /**
     * 动态改变dialog的样式
     */
    private void changeDialogStyle() {
        Window win = this.getWindow();
        if(win != null){
            WindowManager.LayoutParams lp = win.getAttributes();
            if(lp != null)
            {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度可设置
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity= Gravity.BOTTOM; // 贴近底部
                win.setAttributes(lp);
            }
        }
    }

    private void initView() {
        v_view = findViewById(R.id.v_view);
        ll_dialog = (RelativeLayout) findViewById(R.id.ll_dialog);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_closeWin = (ImageView) findViewById(R.id.iv_closeWin);
        look_goods_txt = (TextView) findViewById(R.id.look_goods_txt);
        search_goods_txt = (TextView) findViewById(R.id.search_goods_txt);
        zhuanlian_txt = (TextView) findViewById(R.id.zhuanlian_txt);


        search_goods_layout = findViewById(R.id.search_goods_layout);
        look_goods_bt_layout = findViewById(R.id.look_goods_bt_layout);
        // All three button rows share this class's onClick, which dispatches on the view id.
        look_goods_bt_layout.setOnClickListener(this);
        search_goods_bt_layout = findViewById(R.id.search_goods_bt_layout);
        search_goods_bt_layout.setOnClickListener(this);
        zhuanlian_layout=findViewById(R.id.zhuanlian_layout);
        zhuanlian_layout.setOnClickListener(this);

        good_logo = (ImageView) findViewById(R.id.good_logo);
        form_img= (ImageView) findViewById(R.id.form_img);
        good_title = (TextView) findViewById(R.id.good_title);
        goods_coupon_money = (TextView) findViewById(R.id.goods_coupon_money);
        yuguzhuang = (TextView) findViewById(R.id.yuguzhuang);
        home_tuijian_jiage = (TextView) findViewById(R.id.home_tuijian_jiage);

        v_view.setOnClickListener(this);
        // ll_dialog has no case in onClick, so clicking it does nothing and does not dismiss.
        ll_dialog.setOnClickListener(this);
        iv_closeWin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.v_view :
                this.dismiss();
                break;
            case R.id.iv_closeWin :
                this.dismiss();
                break;
            case R.id.look_goods_bt_layout :
                // The product branch runs only while the label holds the text initData sets for
                // goods mode. Otherwise the dialog text is searched as type 11, which searchGoods
                // maps to tab 0.
                if("立即查看".equals(String.valueOf(look_goods_txt.getText()))){
                    HashMap good  = (HashMap) look_goods_txt.getTag();
                    if(null!=good){
                        // Type codes: 11 and 12 open the Taobao detail page, 21 the JD page, 31
                        // the PDD page, and 41 the web page. Any other code opens the Taobao page.
                        int  type=0;
                        // A missing or non-numeric type stays 0; in that case no activity starts,
                        // but the dialog is still dismissed below.
                        try {
                            type = Integer.valueOf(String.valueOf(good.get("type")));
                        }catch (Exception e){}
                        if(type!=0) {
                            // Built up front so that the default case and case 41 can reuse it.
                            // Case 41 changes its class with setClass and stores the goods as JSON
                            // in shared preferences under "weipinhui_goods_detail" instead of
                            // passing them as an extra.
                            Intent intent = new Intent(mContext, ShopTaobaoInfoactivity.class);
                            switch (type) {
                                case 11://淘宝
                                case 12://天猫
                                    intent=new Intent(mContext, ShopTaobaoInfoactivity.class);
                                    intent.putExtra("good",good);
                                    break;
                                case 21://京东
                                    intent=new Intent(mContext, ShopJingDongInfoactivity.class);
                                    intent.putExtra("good",good);
                                    break;
                                case 31://拼多多
                                    intent=new Intent(mContext, ShopPddInfoactivity.class);
                                    intent.putExtra("good",good);
                                    break;
                                case 41://唯品会
                                    intent.setClass(mContext, AutoWebViewActivity1.class);
                                    intent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                                    SharedPreferencesUtils.put(mContext,"weipinhui_goods_detail",new Gson().toJson(good));
                                    break;
                                default:
                                    intent.putExtra("good",good);
                                    break;
                            }
                            mContext.startActivity(intent);
                        }
                    }
                }else{
                    searchGoods(11,String.valueOf(tv_content.getText()));
                }

                // Clipboard clearing happens after any activity has started and before dismissal.
                if("1".equals(isqingchu)) {
                    clearClipboard();
                }
                dismiss();
                break;
            case R.id.search_goods_bt_layout :
                // The similar-goods search runs only when the label reads this text, using the
                // goods title and type, with 11 as the default type. The dialog is dismissed
                // afterwards in every case.
                if("搜索相似商品".equals(String.valueOf(search_goods_txt.getText()))) {
                    HashMap good = (HashMap) look_goods_txt.getTag();
                    String keywork =String.valueOf(good.get("title"));
                    int type = 11;
                    if (null != good) {
                        try {
                            type = Integer.valueOf(String.valueOf(good.get("type")));
                        } catch (Exception e) {
                        }
                    }
                    searchGoods(type,keywork);

                    if("1".equals(isqingchu)) {
                        clearClipboard();
                    }
                }
                dismiss();
                break;
            case R.id.zhuanlian_layout :
                // "TBAUTH" defaults to 1 when unset, so the authorisation prompt shows unless
                // another value has been stored, and this dialog stays open on that path. mContext
                // must be a BaseActivity here or the cast throws, and the prompt shows only while
                // isAlive() returns true.
                if(1==(Integer)SharedPreferencesUtils.get(mContext,"TBAUTH",1)){
                    if(((BaseActivity)mContext).isAlive()) {
                        TaoBaoQuanDaoDialog dialog = new TaoBaoQuanDaoDialog(mContext, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if(confirm) {
                                    // Confirming starts BaiChuanUtils authorisation with
                                    // AppApplication.OAUTHURL; declining does nothing further.
                                    BaiChuanUtils.getInstance(mContext).auth(AppApplication.OAUTHURL);
                                }
                            }
                        });
                        dialog.setTitle("淘宝渠道认证").show();
                    }
                }else{
                    // Any other stored TBAUTH value opens the ZHUAN_LIAN_HTML page and closes this
                    // dialog.
                    Intent intent = new Intent(mContext, AutoTitleWebViewActivity_forApi.class);
                    intent.putExtra("url", Url.getInstance().ZHUAN_LIAN_HTML);
                    mContext.startActivity(intent);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Maps platform codes to the search screen's type extra: 11 and 12 give 0, 21 gives 1, 31
     * gives 2, 41 gives 3, and any other code gives 0. For example, type 31 sends 2. The keyword
     * goes under the key "keywork".
     */
    private void searchGoods(int type,String keyword) {
        Intent intent=new Intent(mContext, HomeMainSearchActivity.class);
        intent.putExtra("keywork",keyword);
        switch (type) {
            case 11://淘宝
            case 12://天猫
                intent.putExtra("type",0);
                break;
            case 21://京东
                intent.putExtra("type",1);
                break;
            case 31://拼多多
                intent.putExtra("type",2);
                break;
            case 41://唯品会
                intent.putExtra("type",3);
                break;
            default:
                intent.putExtra("type",0);
                break;
        }
        mContext.startActivity(intent);
    }

    /**
     * 返回商品来源对应的平台图标
     */
    public int getShoFormLogo(int type){
        // Unknown codes keep the Taobao icon; initData calls this only for non-zero types.
        int form_logo = R.mipmap.taobao_icon;

        switch (type) {
            case 11://淘宝
                form_logo=R.mipmap.taobao_icon;
                break;

            case 12://天猫
                form_logo=R.mipmap.tianmao_icon;
                break;

            case 21://京东
                form_logo=R.mipmap.jidong_icon;
                break;

            case 31://拼多多
                form_logo=R.mipmap.pinduoduo_icon;
                break;

            case 41://唯品会
                form_logo=R.mipmap.wph_icon;
                break;

            default:
                break;
        }
        return form_logo;
    }
}
