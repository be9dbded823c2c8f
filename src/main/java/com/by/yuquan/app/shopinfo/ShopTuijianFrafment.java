package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

/** The head of the goods page's "推荐" section; the 推荐 tab scrolls to it. */
public class ShopTuijianFrafment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptuijianfrafment_layout, container, false);
        return mView;
    }
}
