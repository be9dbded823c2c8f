package com.by.yuquan.app.base;

import com.by.yuquan.app.base.BaseActivity;

/** placeholder: issue 8 writes this screen. */
public class ShareActivity_1 extends BaseActivity {
}
