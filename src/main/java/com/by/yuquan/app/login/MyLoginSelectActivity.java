package com.by.yuquan.app.login;

import com.by.yuquan.app.base.BaseActivity;

/** Placeholder for issue 3's MyLoginSelectActivity. */
public class MyLoginSelectActivity extends BaseActivity {
}
