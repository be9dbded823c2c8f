package com.by.yuquan.app.myselft.setting;

import android.text.TextUtils;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 账号与安全: WeChat and Alipay binding, mobile, Taobao auth, pay password and account
 * cancellation. These are the settings screen's rows (same ids, same jobs, same refresh); this
 * screen also shows the bound mobile.
 */
public class MyAccountnumberSafeActivity extends MySettingMainActivity {

    TextView tvMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accountnumber_safe;
    }

    @Override
    protected void initView() {
        setTitleName("账号与安全");
        USERINFO = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), JsonObject.class);
        if (USERINFO == null) {
            USERINFO = new JsonObject();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String mobile = UserInfoUtils.getInstance(this).getMobile();
        tvMobile.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
    }
}
