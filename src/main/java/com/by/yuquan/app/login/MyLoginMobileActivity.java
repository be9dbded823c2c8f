package com.by.yuquan.app.login;

import com.by.yuquan.app.base.BaseActivity;

/** Placeholder for issue 3's MyLoginMobileActivity. */
public class MyLoginMobileActivity extends BaseActivity {
}
