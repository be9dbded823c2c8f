/*
 * Cancels the account in two steps. The button opens an AccountCancellationDialog for the
 * account's mobile, and the dialog hands the code the user typed to cancel. On success the dialog
 * closes, the session is ended with MySettingMainActivity.exitLogin, and the screen finishes. On
 * failure the server's msg is shown and the dialog stays open for another try.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.AccountCancellationDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 注销账户: shows the account's mobile; 申请注销 opens the SMS-code dialog, whose code goes with
 * the cancellation. Once the server has deleted the account the session ends as a logout does.
 */
public class MyAccountCancellationActivity extends BaseActivity {

    /**
     * Holds the most recent dialog, so that cancel's success can dismiss the same dialog that
     * supplied the code.
     */
    private AccountCancellationDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_cancellation);
        setTitleName("注销账户");
        String mobile = UserInfoUtils.getInstance(this).getMobile();
        ((TextView) findViewById(R.id.tv_mobile)).setText(mobile);
        findViewById(R.id.btn_cancellation).setOnClickListener(v -> {
            // A new dialog is built on each tap; this::cancel is its callback with the entered
            // code.
            dialog = new AccountCancellationDialog(this, R.style.dialog, mobile, this::cancel);
            dialog.show();
        });
    }

    private void cancel(String code) {
        MySelfService.getInstance(this).accountCancellation(code, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // The dialog is dismissed before exitLogin runs and before finish, so it does not
                // outlive this activity.
                dialog.dismiss();
                MySettingMainActivity.exitLogin(MyAccountCancellationActivity.this);
                ToastUtils.showCenter(MyAccountCancellationActivity.this, "账户已注销");
                finish();
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(MyAccountCancellationActivity.this, String.valueOf(map.get("msg")));
            }
        }, this));
    }
}
