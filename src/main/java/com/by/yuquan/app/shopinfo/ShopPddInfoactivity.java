package com.by.yuquan.app.shopinfo;

import com.by.yuquan.app.base.BaseActivity;

/** placeholder: a later issue writes this screen. */
public class ShopPddInfoactivity extends BaseActivity {
}
