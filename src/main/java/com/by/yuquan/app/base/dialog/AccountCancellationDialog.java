/*
 * Shows a full-width bottom dialog that displays the account's mobile number, lets the user
 * request an SMS code and passes the typed code to the caller's OnGoCancelListener. onCreate sets
 * up the window and content, binds the views through ButterKnife, and then initView builds the
 * Handler through which the countdown updates the code label. Clicking that label starts the
 * countdown with a callback that calls requestSMS, which asks LoginService for a code of kind
 * "cancellation" for the stored number. onStop stops the countdown.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;

public class AccountCancellationDialog extends Dialog {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;


    /**
     * Shown unchanged in tvAccount, and it must pass PhoneUtil.isMobileNO before a code is
     * requested.
     */
    private String mobile;
    Context mContext;
    private OnGoCancelListener listener;
    private CountDownTime countdowntime = new CountDownTime();
    /**
     * Created in initView, so it is null until onCreate has run; label clicks only arrive after
     * binding, so it is set by then.
     */
    private Handler handler;

    public AccountCancellationDialog(@NonNull Context context, int themeResId,String mobile,OnGoCancelListener listener) {
        super(context, themeResId);
        mContext=context;
        this.listener=listener;
        this.mobile=mobile;
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_account_cancel_layout);
        changeDialogStyle();
        setCanceledOnTouchOutside(false);
        // Binding needs the content view to exist, and it must come before initView, which writes
        // to tvAccount.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvAccount.setText(mobile);
        // For what 0 the label shows arg1 followed by S, so arg1 7 gives "7S"; what 1 restores the
        // original label, and other codes are ignored. Returning false lets the Handler also run
        // its own handleMessage.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    case 0: // 倒计时进行中
                        tvGetVerification.setText(msg.arg1 + "S");
                        break;
                    case 1: // 倒计时结束
                        tvGetVerification.setText("获取验证码");
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }



    @OnClick({R.id.iv_close, R.id.btn_go,R.id.tv_get_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_go:
                // Continues only when ClickUtils.isFastClick() returns true; otherwise the click
                // is dropped silently.
                if (!ClickUtils.isFastClick()) return;
                String verification = etVerification.getText().toString().trim();
                // An empty or all-whitespace code shows a toast and never reaches the listener.
                if (TextUtils.isEmpty(verification)) {
                    ToastUtils.showCenter(mContext, "请输入验证码", Toast.LENGTH_SHORT);
                    return;
                }
                // The listener is called without a null check, so the constructor must receive a
                // non-null one; the dialog stays open after the call.
                listener.onGoClick(verification);
                break;
            case R.id.tv_get_verification:
                if (!ClickUtils.isFastClick()) return;
                if (!PhoneUtil.isMobileNO(mobile)) {
                    ToastUtils.showCenter(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    return;
                }
                // The SMS request is made from the countdown's execute callback rather than
                // directly here, so when it fires depends on CountDownTime.
                countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                       requestSMS();
                    }
                });
                break;
        }
    }


    /**
     * 动态改变dialog的样式
     */
    private void changeDialogStyle() {
        Window win = this.getWindow();
        if (win != null) {
            // Matching the parent in both dimensions makes the window fill the screen, and bottom
            // gravity anchors it there; the null checks skip styling rather than fail.
            WindowManager.LayoutParams lp = win.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度可设置
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM; // 贴近底部
                win.setAttributes(lp);
            }
        }
    }



    // 请求短信验证码
    public void requestSMS() {
        LoginService.getInstance(mContext).getSmsCode(mobile,"cancellation");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here keeps the countdown from posting label updates after the dialog has been
        // dismissed.
        if (countdowntime!=null){
            countdowntime.stop();
        }
    }

    /**
     * Receives the trimmed, non-empty code that the user entered.
     */
    public  interface OnGoCancelListener{
        void onGoClick(String VCode);
    }

}
