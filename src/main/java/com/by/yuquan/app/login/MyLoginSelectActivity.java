package com.by.yuquan.app.login;

import com.by.yuquan.app.base.BaseActivity;

/** Placeholder for issue 3's login choice screen. */
public class MyLoginSelectActivity extends BaseActivity {
}
