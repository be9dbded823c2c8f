package com.by.yuquan.app.login;

import android.os.Bundle;

import com.by.yuquan.app.base.BaseActivity;

/**
 * The login choice screen: hosts MyLoginSelectFragment, full screen (the fragment has its own
 * close button).
 */
public class MyLoginSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyLoginSelectFragment()).commitNow();
        }
    }
}
