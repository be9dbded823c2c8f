package com.by.yuquan.app.shopinfo;

import com.by.yuquan.app.base.BaseFragment;

/**
 * The goods page's optional "recent buyers" strip. The JD layout does not place it (the page looks
 * it up and skips it when absent), and this snapshot has no call that serves its data.
 */
public class ShopbuyDanmuFragment extends BaseFragment {

    public void initData(String itemId) {
    }
}
