/*
 * Lists one shop's goods on the recommendations screen. onCreate lets the parent build the screen,
 * then asks GoodService for the goods by the intent's shopId and fromId. A list reply is put into
 * the intent as "listData" and initView() runs again, so the parent reads its rows from that
 * extra.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;

import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A shop's goods (extras shopId, fromId = the platform type, shopName = the title), in the rows of
 * the recommendations list; a row opens its goods page.
 */
public class ShopGoodsListActivity extends RecommendMoreGoodsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String shopName = getIntent().getStringExtra("shopName");
        // The title is set again after the reload, so the shop name is what the bar shows once the
        // list is in.
        setTitleName(shopName);
        GoodService.getInstance(this).getShopGoodsList(getIntent().getStringExtra("shopId"), getIntent().getStringExtra("fromId"),
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        // A reply whose data is null or not a list leaves the screen as the parent
                        // built it, as a failure does.
                        if (data.get("data") instanceof ArrayList) {
                            getIntent().putStringArrayListExtra("listData", (ArrayList) data.get("data"));
                            initView();
                            setTitleName(shopName);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                    }
                }, this));
    }
}
