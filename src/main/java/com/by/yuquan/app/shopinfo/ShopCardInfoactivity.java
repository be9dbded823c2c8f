package com.by.yuquan.app.shopinfo;

import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The Taobao/Tmall and PDD goods pages: the JD page's jobs, with a comment and shop card
 * (ShopCommentFragment) and the detail pictures (ShopDetailsFragment) in place of the JD shop row
 * and detail web page. One goods detail call of the platform gives the buy links, the card and the
 * pictures.
 */
public abstract class ShopCardInfoactivity extends ShopJingDongInfoactivity {

    /** The platform's goods detail call; data is the goods with shortURL, coupons, rate, score, shop and pages. */
    protected abstract void requestDetail(String originId, OnLoadListener<HashMap> listener);

    ShopCommentFragment comment() {
        return (ShopCommentFragment) getSupportFragmentManager().findFragmentById(R.id.shopcommentfragment_layout);
    }

    ShopDetailsFragment details() {
        return (ShopDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.shopdetailsfragment_layout);
    }

    @Override
    protected void initWebViewSettings() {
    }

    @Override
    protected void initShopRow() {
    }

    @Override
    protected void initShopLogo(Double from) {
        int type = from.intValue();
        good_from_logo.setBackgroundResource(type == 31 ? R.mipmap.pinduoduo_icon : type == 12 ? R.mipmap.tianmao_icon : R.mipmap.taobao_icon);
        comment().initShopLogo(type);
    }

    @Override
    protected View detailsView() {
        return details().getView();
    }

    @Override
    protected void initGoodsData() {
        item_id = String.valueOf(goodInfo.get("origin_id"));
        comment().setOrigin_id(item_id);
        requestDetail(item_id, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                comment().initData(data);
                details().initDataForUrl(data);
                handler.obtainMessage(2, data).sendToTarget();
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }
}
