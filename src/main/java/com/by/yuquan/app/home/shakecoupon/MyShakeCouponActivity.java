package com.by.yuquan.app.home.shakecoupon;

import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.LoadViewFailFragment;

/**
 * 抖券: the video goods (MyShakeCouponFragment) under the title bar, over the load-failed panel
 * (which hides its own title bar here).
 */
public class MyShakeCouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shake_coupon);
        ((LoadViewFailFragment) getSupportFragmentManager().findFragmentById(R.id.loadviewfailfragment)).setTitleBarVisibility(View.GONE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.shake_coupon_container, new MyShakeCouponFragment()).commitNow();
        }
    }
}
