/*
 * Shows the product-review and shop summary panel of a product page and opens web pages from two
 * click targets. A host calls initShopLogo and setOrigin_id to set the platform code and item id,
 * and initData to fill the views from a server map. gotoShop uses the platform code and the
 * shopUrl that initData saved, and lookcomment uses origin_id. Both handlers share mLastClickTime,
 * so a click on one blocks a click on either for one second.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCommentFragment extends BaseFragment {
    @BindView(R.id.shopcomment_layout_nine_grid)
    public  MyNineGridLayout shopcomment_layout_nine_grid;  //评论的图片标签流
    @BindView(R.id.totalCount)
    public  TextView totalCount;  //宝贝整体评论的数值
    @BindView(R.id.user_logo)
    public  ImageView user_logo;  //用户头像
    @BindView(R.id.time_goodinfo)
    public  TextView time_goodinfo;  //时间和宝贝信息
    @BindView(R.id.userName)
    public  TextView userName;  //用户昵称
    @BindView(R.id.pinglun_content)
    public  TextView pinglun_content;  //评论内容


    @BindView(R.id.gotoShop)
    public  TextView gotoShop;  //进店逛逛的按钮
    @BindView(R.id.shopName)
    public  TextView shopName;
    @BindView(R.id.shopIcon)
    public  ImageView shopIcon;

    @BindView(R.id.score_1)
    public  TextView score_1;  //三个评分
    @BindView(R.id.score_2)
    public  TextView score_2;
    @BindView(R.id.score_3)
    public  TextView score_3;

    @BindView(R.id.ivScore1)
    ImageView ivScore1;

    @BindView(R.id.ivScore2)
    ImageView ivScore2;

    @BindView(R.id.ivScore3)
    ImageView ivScore3;


    @BindView(R.id.score_1_txt)
    public  TextView score_1_txt;  //第1个评分文字
    @BindView(R.id.score_2_txt)
    public  TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    public  TextView score_3_txt;


    @BindView(R.id.shopcomment_from_logo)
    public  ImageView shopcomment_from_logo;  //商品来源平台的图标
    
    /**
     * Time in milliseconds of the last accepted click, shared by gotoShop and lookcomment so that
     * both fall under the same one-second window.
     */
    private long mLastClickTime = 0;

    /**
     * Platform code, 11 until initShopLogo replaces it; gotoShop switches on it to decide whether
     * the shop page opens.
     */
    private int type = 11;
    /**
     * Item id added to the review-list address in lookcomment; while it is null or empty, that
     * click does nothing.
     */
    private String origin_id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are not applied against the
        // container.
        mView = inflater.inflate(R.layout.shopcommentfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        Theme.setThemeColor(gotoShop,5);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setOrigin_id(String origin_id){
        this.origin_id = origin_id;
    }

    /**
     * Stores the code for gotoShop and picks the source icon; an unknown code gets the same icon
     * as 11.
     */
    public void initShopLogo(int type){
        this.type = type;
        switch (type){
            case 11: //淘宝
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12: //天猫
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21: //京东
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31: //拼多多
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default: //淘宝
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }
    }

    /**
     * Empty until initData finds a non-null "shopUrl"; gotoShop reads it, and an empty value gives
     * the failure toast.
     */
    private String shopUrl = "";
    /**
     * Expects "rate" to hold a map with "totalCount" and optional "rateList", plus "shopIcon",
     * "shopName", "shopUrl" and a "score" list. The outer catch drops any failure, so views set
     * before the failing step keep their new values and later ones stay as they were.
     */
    public void initData(HashMap data){
        try {
            ArrayList<HashMap> rateList = new ArrayList<>();
            try {
                 // A missing rate map or list is swallowed here and rateList stays the empty list,
                 // so the first-review block below is skipped.
                 rateList = (ArrayList<HashMap>) ((HashMap) data.get("rate")).get("rateList");
            }catch (Exception e){
               //There seems to be no comment on this product
            }

            // If "rate" is absent this throws, and the outer catch skips everything after it, shop
            // name and scores included.
            totalCount.setText("宝贝评论(" +((HashMap) data.get("rate")).get("totalCount")+")");

            //店铺头像，店铺名称
            Glide.with(getContext()).load(String.valueOf(data.get("shopIcon"))).into(shopIcon);
            shopName.setText(String.valueOf(data.get("shopName")));
            shopUrl = data.get("shopUrl") == null ? "" : String.valueOf(data.get("shopUrl")); //店铺的地址
            //描述，服务，物流
            ArrayList score = (ArrayList) data.get("score");
            if(score.size() > 0){
                String score1 = String.valueOf(score.get(0));
                score_1.setText(score1);

                // Only the exact texts "低", "中" and "平" get their own icons, and any other text
                // gets the high icon. For example, a list of "高" and "低" sets icons 1 and 2 to
                // high and low, and row 3 keeps its layout default.
                if("低".equals(score1)){
                    ivScore1.setImageResource(R.mipmap.ic_score_di);
                }else if("中".equals(score1)){
                    ivScore1.setImageResource(R.mipmap.ic_score_zhong);
                }else if("平".equals(score1)){
                    ivScore1.setImageResource(R.mipmap.ic_score_ping);
                }else {
                    ivScore1.setImageResource(R.mipmap.ic_score_gao);
                }

            }
            if(score.size() > 1){
                String score2 = String.valueOf(score.get(1));
                score_2.setText(String.valueOf(score.get(1)));

                if("低".equals(score2)){
                    ivScore2.setImageResource(R.mipmap.ic_score_di);
                }else if("中".equals(score2)){
                    ivScore2.setImageResource(R.mipmap.ic_score_zhong);
                }else if("平".equals(score2)){
                    ivScore2.setImageResource(R.mipmap.ic_score_ping);
                }else {
                    ivScore2.setImageResource(R.mipmap.ic_score_gao);
                }
            }
            if(score.size() > 2){
                String score3 = String.valueOf(score.get(2));
                score_3.setText(String.valueOf(score.get(2)));

                if("低".equals(score3)){
                    ivScore3.setImageResource(R.mipmap.ic_score_di);
                }else if("中".equals(score3)){
                    ivScore3.setImageResource(R.mipmap.ic_score_zhong);
                }else if("平".equals(score3)){
                    ivScore3.setImageResource(R.mipmap.ic_score_ping);
                }else {
                    ivScore3.setImageResource(R.mipmap.ic_score_gao);
                }
            }
            //第一条评论，得到数据进行赋值
            if(rateList !=  null && rateList.size() > 0 ){
                HashMap singleHashMap = rateList.get(0);
                //评论内容，图片，时间，用户名称，用户头像
                pinglun_content.setText(String.valueOf(singleHashMap.get("content")));
                // Joins the date and sku text with two spaces; a missing key shows as "null"
                // because of string concatenation.
                time_goodinfo.setText(singleHashMap.get("dateTime")+"  "+singleHashMap.get("skuInfo"));

                String headPic = "http:"+ singleHashMap.get("headPic");

                GlideUrl glideUrl = new GlideUrl(headPic, new LazyHeaders.Builder().build());
                // Corner radius is 16 dp turned into pixels for this screen; the resized result is
                // cached on disk and the memory cache stays on.
                RequestOptions options = RequestOptions
                        .bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(16)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(16)));

                Glide.with( getContext() ).load( glideUrl ).apply(options).into(user_logo);

                userName.setText(String.valueOf(singleHashMap.get("userName")));

                // Each image path gets the same "http:" prefix as the avatar, keeping the order of
                // the server list; with no "images" the grid gets an empty list.
                ArrayList<String> picUrlList = new ArrayList<>();
                ArrayList images = (ArrayList) singleHashMap.get("images");
                if(images != null)
                    for(int i = 0; i < images.size();i++){
                        picUrlList.add("http:"+((ArrayList) singleHashMap.get("images")).get(i));
                    }

                shopcomment_layout_nine_grid.setUrlList(picUrlList);
            }

        }catch (Exception e){
        }
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop(){
        if (!ClickUtils.isFastClick()){
            return;
        }
        long time = System.currentTimeMillis();
        // Clicks less than 1000 ms after the last accepted click on either button are dropped.
        if ( time - mLastClickTime > 1000 ) {
            mLastClickTime = time;
            if(!TextUtils.isEmpty(shopUrl)){
                switch (type){
                    // Code 11 has no break and falls into 12, so both open shopUrl in
                    // AutoTitleWebViewActivity1 under the "url" extra.
                    case 11: //淘宝

                    case 12: //天猫
                        if (TextUtils.isEmpty(shopUrl)) {
                            ToastUtils.showCenter(getContext(), "店铺地址获取失败");
                        } else {
                            Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                            intent.putExtra("url",shopUrl);
                            startActivity(intent);
                        }
                        break;
                    case 21: //京东

                        break;
                    case 31: //拼多多

                        break;
                }


            }else {
                ToastUtils.showCenter(getContext(), "获取店铺地址失败");
            }
        }

    }

    /**
     * Opens the review-list page for origin_id in AutoTitleWebViewActiuvity, passing the address
     * in the "url" extra, and applies the same one-second window as gotoShop.
     */
    @OnClick(R.id.lookcomment)
    public void lookcomment(){
        long time = System.currentTimeMillis();
        if ( time - mLastClickTime > 1000 ) {
            mLastClickTime = time;
            if(!TextUtils.isEmpty(origin_id)){
                String url = "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId="+origin_id;
                Intent intent = new Intent(getContext(), AutoTitleWebViewActiuvity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
        }
    }
}
