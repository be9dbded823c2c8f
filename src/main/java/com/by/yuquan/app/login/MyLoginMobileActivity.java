/*
 * Reads the mode from the intent in onCreate, then handles taps in onViewClicked. The code button
 * checks the mobile and passes the handler and an SMS-code request to countdowntime.start. The
 * go-next button calls submit, the agreement links open AboutAgreementActivity, and the scan icon
 * fetches an invite code from ScanActivity. submit checks the mobile and code, then calls
 * bindMobile or mobileLogin with one shared listener. On success, saveSession stores the returned
 * user map, starts IM, applies biz_id and posts invitation data, and then the screen finishes.
 * onDestroy stops the countdown.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.demo.utils.ImInitUtli;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * SMS login, or (extra isBind) binding a mobile to the logged-in account or, with extra
 * WxIntoToken, to the WeChat account that has no session yet. Extra isAllowJump offers 跳过.
 * On success the session is stored as MyLoginSelectFragment's WeChat login stores it.
 */
public class MyLoginMobileActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches in order to take the scanned invite code.
     */
    private static final int REQUEST_SCAN = 1;

    LinearLayout llSelectRegion;
    TextView tvAccountBefore;
    EditText etAccount;
    EditText etVerificationCode;
    TextView tvVerificationCode;
    TextView tv_yhxy;
    TextView tv_ysxy;
    RelativeLayout rlGoNext;
    TextView rightText;
    LinearLayout rightTextLayout;
    EditText etInvitationCode;
    LinearLayout llInvite;
    LinearLayout invitecodeview_layout;
    ImageView iv_logo;

    /**
     * Taken from the isBind extra; it picks bind or login for the title, the button label, the SMS
     * purpose and the submit call.
     */
    private boolean isBind;
    /**
     * Taken from the WxIntoToken extra; it is null when absent and is then sent to bindMobile as
     * an empty string.
     */
    private String wxIntoToken;
    /**
     * One countdown per screen, stopped in onDestroy.
     */
    private final CountDownTime countdowntime = new CountDownTime();
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_mobile);
        // Must run before the views below are touched, because the title, the agreement text,
        // llInvite and the right-text views are read next.
        unbinder = ButterKnife.bind(this);
        isBind = getIntent().getBooleanExtra("isBind", false);
        wxIntoToken = getIntent().getStringExtra("WxIntoToken");
        setTitleName(isBind ? "绑定手机号" : "手机号登录");
        ((TextView) findViewById(R.id.tv_go_next)).setText(isBind ? "绑定" : "登录");
        // The agreement title is built from the app name: an app_name of X gives 《X用户协议》.
        tv_yhxy.setText("《" + getString(R.string.app_name) + "用户协议》");
        // Binding an account keeps its inviter: the invite code is for new accounts.
        llInvite.setVisibility(isBind ? View.GONE : View.VISIBLE);
        // Without isAllowJump the skip button is hidden. With it, 跳过 only finishes the screen and
        // stores no session.
        if (getIntent().getBooleanExtra("isAllowJump", false)) {
            rightText.setText("跳过");
            rightTextLayout.setOnClickListener(v -> finish());
        } else {
            rightTextLayout.setVisibility(View.GONE);
        }
        // Message what 0 shows arg1 followed by S, so arg1 59 shows 59S; what 1 restores 获取验证码.
        // Any other what is consumed with no change.
        handler = new Handler(msg -> {
            if (msg.what == 0) {
                tvVerificationCode.setText(msg.arg1 + "S");
            } else if (msg.what == 1) {
                tvVerificationCode.setText("获取验证码");
            }
            return true;
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code:
                // Checked before the countdown starts, so a malformed number only shows a toast.
                String mobile = etAccount.getText().toString().trim();
                if (!PhoneUtil.isMobileNO(mobile)) {
                    ToastUtils.showCenter(this, "手机号格式错误", Toast.LENGTH_SHORT);
                    return;
                }
                // The SMS purpose follows the mode: bind when isBind is set, otherwise login.
                countdowntime.start(handler, () -> LoginService.getInstance(this).getSmsCode(mobile, isBind ? "bind" : "login"));
                break;
            case R.id.rl_go_next:
                submit();
                break;
            case R.id.tv_yhxy:
            case R.id.tv_ysxy:
                Intent agreement = new Intent(this, AboutAgreementActivity.class);
                // The user agreement opens with type 2 and the privacy agreement with type 1.
                agreement.putExtra("type", view.getId() == R.id.tv_yhxy ? "2" : "1");
                startActivity(agreement);
                break;
            case R.id.iv_scan:
                startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_SCAN);
                break;
            default: // ll_select_region: the mobile prefix is +86 only
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data fills the invite code; cancelling leaves the
        // field as it was.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            etInvitationCode.setText(data.getStringExtra("result"));
        }
    }

    private void submit() {
        String mobile = etAccount.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        // The mobile format is checked first, then the code must be non-empty. Each failure shows
        // a toast and returns without sending a request.
        if (!PhoneUtil.isMobileNO(mobile)) {
            ToastUtils.showCenter(this, "手机号格式错误", Toast.LENGTH_SHORT);
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(this, "验证码不能为空", Toast.LENGTH_SHORT);
            return;
        }
        // One listener serves both paths: on success, either call stores the returned data map as
        // the session and closes the screen.
        OnLoadListener<HashMap> listener = new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                saveSession((HashMap) msg.get("data"));
                finish();
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(MyLoginMobileActivity.this, String.valueOf(msg.get("msg")));
            }
        }, this);
        if (isBind) {
            // A null token is sent as an empty string. The invite code is not sent when binding.
            LoginService.getInstance(this).bindMobile(mobile, code, wxIntoToken == null ? "" : wxIntoToken, listener);
        } else {
            // The trimmed invite code is sent and may be empty.
            LoginService.getInstance(this).mobileLogin(mobile, code, etInvitationCode.getText().toString().trim(), listener);
        }
    }

    /**
     * Reads token, uid, mobile and referrer from the map. A missing key is stored as the text
     * null, because String.valueOf turns null into that text.
     */
    private void saveSession(HashMap map) {
        // The whole map is also kept as JSON under USERINFO, next to the single keys below.
        SharedPreferencesUtils.put(this, "USERINFO", new Gson().toJson(map));
        SharedPreferencesUtils.put(this, "TOKEN", String.valueOf(map.get("token")));
        SharedPreferencesUtils.put(this, "USERID", String.valueOf(map.get("uid")));
        SharedPreferencesUtils.put(this, "MOBILE", String.valueOf(map.get("mobile")));
        SharedPreferencesUtils.put(this, "REFERRER", String.valueOf(map.get("referrer")));
        // IM is started only after the token and ids above are written.
        ImInitUtli.getInstance(this).initBYIm();
        try {
            // biz_id is converted through text to an int: 12 or "12" both give 12. A missing key
            // becomes "null" and throws NumberFormatException, so BIZID and the attributes stay as
            // they were.
            Url.getInstance().BIZID = Integer.valueOf(String.valueOf(map.get("biz_id")));
            Url.getInstance().setAttributeValue();
        } catch (NumberFormatException e) {
            // no biz_id: the default business
        }
        // Posted only after the session is fully stored.
        MySelfService.getInstance(this).postInvitationData(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started from onViewClicked when the screen is destroyed.
        countdowntime.stop();
    }
}
