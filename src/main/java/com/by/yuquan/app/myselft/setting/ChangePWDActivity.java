/*
 * Password reset screen for the cached account. onCreate reads the mobile number from the cached
 * USERINFO JSON and shows it in a locked phone field. The code button runs a countdown that
 * requests a "reset" SMS code. Submit checks the phone number, password length and code before
 * calling LoginService.reSetPWD. The handler, built in initView, updates the countdown label; on
 * message 2 it shows success and closes the screen. If USERINFO is empty or unreadable, onCreate
 * returns before initView, so the field stays empty and the handler is not created.
 */
package com.by.yuquan.app.myselft.setting;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ChangePWDActivity extends BaseActivity {

    @BindView(R.id.userPhone)
    public EditText userOldPhone;

    @BindView(R.id.userYZM)
    public EditText userYZM;

    @BindView(R.id.userNewPWD)
    public EditText userNewPWD;


    /**
     * Taken from USERINFO; this value, not the field text, is what both the SMS request and the
     * reset request send.
     */
    private String mobile = "";

    private JsonObject USERINFO = null;

    private CountDownTime countdowntime = new CountDownTime();


    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    private Handler handler;


    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // 0 and 1 set the code button label, with arg1 in message 0 giving the count
                // shown; 2 is the reset success posted by submit.
                switch (message.what) {
                    case 0:
                        getYzmBtn.setText(message.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        ToastUtils.showCenter(ChangePWDActivity.this, "密码修改成功", Toast.LENGTH_SHORT);
                        finish();
                        break;
                }
                return false;
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.changepwdactivity_layout);

        unbinder = ButterKnife.bind(this);

        String userinfo = String.valueOf(SharedPreferencesUtils.get(ChangePWDActivity.this,
                "USERINFO", ""));

        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        if (USERINFO == null) {
            return;
        }

        // String.valueOf on the JSON element keeps its quotes, which are stripped here; a missing
        // key becomes the text "null".
        mobile = String.valueOf(USERINFO.get("mobile")).replace("\"", "");

        initView();



    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View view){
        // The SMS request goes out from CountDownTime's execute callback, using the cached mobile
        // with type "reset".
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                LoginService.getInstance(ChangePWDActivity.this).getSmsCode(mobile,"reset");
            }
        });
    }

    @OnClick(R.id.submit)
    public void submit() {
        String phone = userOldPhone.getText().toString();
        // The field only gates the request: it holds mobile, so a cached number that fails the
        // format check stops the reset here.
        if (PhoneUtil.isMobileNO(phone)) {
            // Trimmed before the checks, so the 6 to 32 bounds count characters without outer
            // spaces: "  abc123  " has length 6 and passes.
            String userPWD = userNewPWD.getText().toString().trim();
            if (!TextUtils.isEmpty(userPWD)) {
                if (userPWD.length() >= 6) {
                    if (userPWD.length() <= 32) {
                        String usrYzm = userYZM.getText().toString().trim();
                        if (!TextUtils.isEmpty(usrYzm)) {
                            // The new password is passed for both password arguments, so the
                            // confirmation always matches.
                            LoginService.getInstance(ChangePWDActivity.this).reSetPWD(mobile, usrYzm,
                                    userPWD, userPWD, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                                        @Override
                                        public void success(HashMap object) {
                                            handler.sendEmptyMessage(2);
                                        }

                                        @Override
                                        public void fail(HashMap object) {

                                        }
                                    }, ChangePWDActivity.this));

                        } else {
                            ToastUtils.showCenter(ChangePWDActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
                        }
                    } else {
                        ToastUtils.showCenter(ChangePWDActivity.this, "密码不能大于32位", Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.showCenter(ChangePWDActivity.this, "密码不能小于6位", Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtils.showCenter(ChangePWDActivity.this, "密码不能为空", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.showCenter(ChangePWDActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
        }

    }

    private void initView() {
        setTitleName("修改密码");
        // Disabled and unfocusable, so the number shown always equals the one the requests use.
        userOldPhone.setEnabled(false);
        userOldPhone.setFocusable(false);

        userOldPhone.setText(mobile);

        try {
            initHandler();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown begun by getYzmBtn when the screen is destroyed.
        if (countdowntime != null) {
            countdowntime.stop();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
