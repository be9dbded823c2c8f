package com.by.yuquan.app.shopinfo;

import com.by.yuquan.app.base.BaseActivity;

/** placeholder: a later issue writes this screen. */
public class ShareActivityV3_2 extends BaseActivity {
}
