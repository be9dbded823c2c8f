package com.by.yuquan.app.login;

import com.by.yuquan.app.base.BaseActivity;

/** placeholder: issue 3 writes this screen. */
public class MyLoginSelectActivity extends BaseActivity {
}
