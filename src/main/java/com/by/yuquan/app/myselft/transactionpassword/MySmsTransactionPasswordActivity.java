/*
 * Sets the pay password after checking an SMS code. The get-code button starts a CountDownTime
 * that reports to a main-thread Handler and requests a "paypwd" code for the account's mobile.
 * submit checks the code, the 6-digit password and its repeat before calling setPayPassword. Only
 * on success does it write PAY_PASSWORD "1", which decides what tv_state shows the next time the
 * screen opens. onDestroy stops the countdown.
 */
package com.by.yuquan.app.myselft.transactionpassword;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 支付密码: sets the pay password (6 digits, typed twice) with an SMS code sent to the account's
 * mobile (type "paypwd"). The pref PAY_PASSWORD ("1", removed on logout) records that it is set.
 */
public class MySmsTransactionPasswordActivity extends BaseActivity {

    /**
     * One timer per screen; onDestroy stops it, so no more ticks reach the handler after the
     * screen is gone.
     */
    private final CountDownTime countDownTime = new CountDownTime();
    private EditText etCode, etPassword, etPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sms_transaction_password);
        setTitleName("支付密码");
        String mobile = UserInfoUtils.getInstance(this).getMobile();
        ((TextView) findViewById(R.id.tv_state)).setText("1".equals(SharedPreferencesUtils.get(this, "PAY_PASSWORD", "")) ? "已设置" : "未设置");
        ((TextView) findViewById(R.id.tv_mobile)).setText(mobile);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        TextView getCode = findViewById(R.id.tv_get_code);
        // Created in onCreate on the main thread, so its callback may change the text. A what of 0
        // with arg1 45, for example, shows "45S"; any other what puts back the label.
        Handler handler = new Handler(msg -> {
            getCode.setText(msg.what == 0 ? msg.arg1 + "S" : "获取验证码");
            return true;
        });
        getCode.setOnClickListener(v -> {
            // The countdown, and with it the SMS request, starts only when
            // ClickUtils.isFastClick() returns true.
            if (ClickUtils.isFastClick()) {
                // start gets the handler for the display and the task that requests the code for
                // the mobile shown above.
                countDownTime.start(handler, () -> LoginService.getInstance(this).getSmsCode(mobile, "paypwd"));
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        // The password is not trimmed, so a space in it fails the digit check below.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(this, "请输入验证码");
        } else if (!password.matches("\\d{6}")) {
            ToastUtils.showCenter(this, "请输入6位数字支付密码");
        } else if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showCenter(this, "两次输入的密码不一致");
        } else {
            MySelfService.getInstance(this).setPayPassword(code, password, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    // The pref is written only after the server has accepted the password.
                    SharedPreferencesUtils.put(MySmsTransactionPasswordActivity.this, "PAY_PASSWORD", "1");
                    ToastUtils.showCenter(MySmsTransactionPasswordActivity.this, "支付密码设置成功");
                    finish();
                }

                @Override
                public void fail(HashMap map) {
                    ToastUtils.showCenter(MySmsTransactionPasswordActivity.this, String.valueOf(map.get("msg")));
                }
            }, this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown when the screen is destroyed.
        countDownTime.stop();
    }
}
