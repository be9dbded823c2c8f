package com.by.yuquan.app.service;

import android.content.Context;
import android.net.Uri;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class GoodService extends BaseService {

    private static GoodService instance;

    public static synchronized GoodService getInstance(Context context) {
        if (instance == null) {
            instance = new GoodService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** data.shortURL and data.coupons {coupon_app_url, coupon_h5_url, redirect_type, applet_appId, applet_path}. */
    public void getJdUri(String itemId, String couponUrl, OnLoadListener<HashMap> listener) {
        post("/api/good/getJdUri", listener, "item_id", itemId, "coupon_url", couponUrl);
    }

    /** The address of the goods' share poster (a picture the server draws); no request is made here. */
    public String getShareIamge(String originId, String couponUrl, String type, String title, String thumb, String couponMoney,
                                String couponPrice, String originPrice, String userId, String desc, String salesNum) {
        return Uri.parse(Url.getInstance().BASEURL + "/api/good/getShareIamge").buildUpon()
                .appendQueryParameter("origin_id", originId).appendQueryParameter("coupon_url", couponUrl)
                .appendQueryParameter("type", type).appendQueryParameter("title", title)
                .appendQueryParameter("thumb", thumb).appendQueryParameter("coupon_money", couponMoney)
                .appendQueryParameter("coupon_price", couponPrice).appendQueryParameter("origin_price", originPrice)
                .appendQueryParameter("user_id", userId).appendQueryParameter("desc", desc)
                .appendQueryParameter("sales_num", salesNum).build().toString();
    }

    /** status "1" favours/unfavours the goods, "2" only asks; data.collectStatus "1" = favoured. */
    public void collection(String originId, String commissionRate, String status, String couponMoney, String thumb, String salesNum,
                           String couponUrl, String couponPrice, String originPrice, String levelCommissionMoney,
                           String commissionMoney, String title, String type, OnLoadListener<HashMap> listener) {
        post("/api/good/collection", listener, "origin_id", originId, "commission_rate", commissionRate, "status", status,
                "coupon_money", couponMoney, "thumb", thumb, "sales_num", salesNum, "coupon_url", couponUrl,
                "coupon_price", couponPrice, "origin_price", originPrice, "level_commission_money", levelCommissionMoney,
                "commission_money", commissionMoney, "title", title, "type", type);
    }

    /** data.shop_link: the shop's page. */
    public void getShopInfoFromId(String shopId, String type, OnLoadListener<HashMap> listener) {
        post("/api/good/getShopInfoFromId", listener, "shop_id", shopId, "type", type);
    }

    /** data: the goods list "guess you like" for this goods. */
    public void getGuessLikeFromId(String goodId, String type, OnLoadListener<HashMap> listener) {
        post("/api/good/getGuessLikeFromId", listener, "origin_id", goodId, "type", type);
    }

    /** data: the goods list of one shop. */
    public void getShopGoodsList(String shopId, String type, OnLoadListener<HashMap> listener) {
        post("/api/good/getShopGoodsList", listener, "shop_id", shopId, "type", type);
    }

    /** Checks that the user may take the goods' coupon now; fail's msg says why not. */
    public void changeReduceMonney(String itemId, String type, OnLoadListener<HashMap> listener) {
        post("/api/good/changeReduceMonney", listener, "item_id", itemId, "type", type);
    }

    /** data: a list whose first item is the material post's goods (type = its from_id). */
    public void getmaterial_detail(String type, String goodsId, OnLoadListener<HashMap> listener) {
        post("/api/good/getmaterial_detail", listener, "type", type, "goods_id", goodsId);
    }

    /** data: the VIP (唯品会) goods for its web detail page. */
    public void getWeipinhui_detail(String goodsId, OnLoadListener<HashMap> listener) {
        post("/api/good/getWeipinhui_detail", listener, "goods_id", goodsId);
    }

    /** data: one Taobao/Tmall goods with its buy links (shortURL, coupons), tbk_pwd (淘口令), comments (rate), shop card and detail pages. */
    public void getGoodsInfoFromId(String originId, OnLoadListener<HashMap> listener) {
        post("/api/good/getGoodsInfoFromId", listener, "origin_id", originId);
    }

    /** data: one PDD goods, as getGoodsInfoFromId gives a Taobao one. */
    public void getGoods_pdd_DetailFromId(String goodsId, OnLoadListener<HashMap> listener) {
        post("/api/good/getGoods_pdd_DetailFromId", listener, "goods_id", goodsId);
    }

    /** data: the home goods list (one page). */
    public void getHomeGoodsList(int page, OnLoadListener<HashMap> listener) {
        post("/api/good/getHomeGoodsList", listener, "page", String.valueOf(page));
    }

    /** data: goods (the matches on platform type 11/21/31/41), fenlei (categories), banner (image urls). */
    public void searchGoods(String keyword, String type, int page, OnLoadListener<HashMap> listener) {
        post("/api/good/searchGoods", listener, "keyword", keyword, "type", type, "page", String.valueOf(page));
    }

    /** data: the good-goods posts (one page). */
    public void getGoodGoodsList(int page, OnLoadListener<HashMap> listener) {
        post("/api/good/getGoodGoodsList", listener, "page", String.valueOf(page));
    }

    /** data: the brand categories, each {name, brands}. */
    public void getBrandList(OnLoadListener<HashMap> listener) {
        post("/api/good/getBrandList", listener);
    }

    /** data: goodsList (video goods after the cursor min_id) and the next min_id. */
    public void getDouquanGoodsList(String minId, String type, int sort, OnLoadListener<HashMap> listener) {
        post("/api/good/getDouquanGoodsList", listener, "min_id", minId, "type", type, "sort", String.valueOf(sort));
    }

    /** data: the share text lines title, price, zk_price, commission_money, download_url, coupon_url, pwd, desc. */
    public void getTaoBaoGoodsShare(String originId, String type, String title, String originPrice, String couponPrice,
                                    String commissionMoney, String couponUrl, String tbkPwd, String description,
                                    OnLoadListener<HashMap> listener) {
        post("/api/good/getTaoBaoGoodsShare", listener, "origin_id", originId, "type", type, "title", title,
                "origin_price", originPrice, "coupon_price", couponPrice, "commission_money", commissionMoney,
                "coupon_url", couponUrl, "tbk_pwd", tbkPwd, "description", description);
    }

    /** data.if_auth_taobao: "1" while the user still has to authorise the Taobao channel. */
    public void getTbAuth(OnLoadListener<HashMap> listener) {
        post("/api/good/getTbAuth", listener);
    }

    /** data: {str, obj (the goods a copied link or id names), convert_str, isqingchu} for the clipboard text. */
    public void getIntelligentSearch(String content, OnLoadListener<HashMap> listener) {
        post("/api/good/getIntelligentSearch", listener, "content", content);
    }

    /** Queues the goods for the user's one-tap posting (发单), way "end", "front" or "pyq" (Moments); msg says the result. */
    public void autoSendGoods(String originId, String type, String way, OnLoadListener<HashMap> listener) {
        post("/api/good/autoSendGoods", listener, "origin_id", originId, "type", type, "way", way);
    }
}
