package com.by.yuquan.app.home.shakecoupon;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** 抖券: the video goods (MyShakeCouponFragment) under the title bar, over the load-failed panel. */
public class MyShakeCouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shake_coupon);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.shake_coupon_container, new MyShakeCouponFragment()).commitNow();
        }
    }
}
