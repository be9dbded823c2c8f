/*
 * Shows the login choice screen: WeChat authorization or phone login, with an agreement checkbox
 * that must be ticked before either one proceeds. When the view is created it reads
 * AppApplication.USER_CONFIG and shared preferences to hide the phone switch and pre-tick the
 * checkbox. When WeChat is not installed it jumps straight to one-click verification or to
 * MyLoginMobileActivity. A WeChat tap sends an auth request and sets isWeiXinLogining. onResume
 * then reads the answer from WXEntryActivity's static code and resp and exchanges it through
 * LoginService.myWxLogin; on success it stores the returned user data, sets up push and chat, may
 * open a phone bind step, and finishes the host activity.
 */
package com.by.yuquan.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.demo.utils.ImInitUtli;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择登录方式，微信登录。和 其他登录。
 *
 */
public class MyLoginSelectFragment extends BaseFragment {
    /**
     * Time in milliseconds of the last accepted phone-login tap; it is compared against the
     * current time to drop repeat taps within one second.
     */
    private long mLastPhoneClickTime = 0;
    private boolean isWxLogin = true;//true，微信  false 手机号
    /**
     * Set when the WeChat auth request is sent. It is cleared by the server login callback, by a
     * resume with no code to send (refused, cancelled, or left without an answer), by a new view,
     * or by onDestroy, and while set it blocks further WeChat requests.
     */
    private boolean isWeiXinLogining = false; // 正在微信登录

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_wx_login)
    RelativeLayout rlWxLogin;
    @BindView(R.id.rl_phone_login)
    RelativeLayout rlPhoneLogin;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.tv_login_check)
    TextView tvLoginCheck;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    @BindView(R.id.other_login_layout)
    LinearLayout other_login_layout;

    @BindView(R.id.ll_login_bottom)
    LinearLayout ll_login_bottom;
    @BindView(R.id.tv_login_bottom_text)
    TextView tvLoginBottomText;
    /**
     * Created in initView on the main thread. The WeChat login success callback posts its work
     * through it so activity and preference calls run on that thread.
     */
    private Handler handler;
    /**
     * Time of the last accepted WeChat tap, kept apart from the phone timer so the two buttons
     * debounce independently.
     */
    private long mLastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_login_select_layout_new, null);
        unbinder = ButterKnife.bind(this, view);
        isWeiXinLogining = false;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // JpushLoginUtils is a shared instance; it is pointed at this fragment's context before
        // initView may call bindPhone_jpush on it.
        JpushLoginUtils.getInstance(getContext()).resetContext(getContext());

        initView();
        dealData();
    }

    /***
     * 初始化控件，和登录方式的处理
     */
    private void initView() {
        // Builds the title from the app name, e.g. an app name of X gives 《X用户协议》.
        tvYhxy.setText("《" + getString(R.string.app_name) + "用户协议》");

        // onViewCreated runs before onResume, so the handler exists before the login callback can
        // post to it.
        handler = new Handler();

        // Only the exact string "0" hides the bottom switch; a missing config or any other value
        // leaves it shown. INVISIBLE keeps its space in the layout.
        if (AppApplication.USER_CONFIG != null && "0".equals(AppApplication.USER_CONFIG.get("IS_PHONE_LOGIN"))) { // 如果是0 直接隐藏掉就行了。
            ll_login_bottom.setVisibility(View.INVISIBLE);
        }
        // String.valueOf lets a stored number or string both match "1"; the default "0" leaves the
        // box unticked.
        if ("1".equals(String.valueOf(SharedPreferencesUtils.get(getContext(), "isAgree", "0")))) {
            cbLoginCheck.setChecked(true);
        }

        // 未安装微信时直接走手机号登录
        if (!Tools.isAppAvilible(getContext(), "com.tencent.mm")) {
            // With WeChat absent, one-click verification starts only when the verifier is
            // available and PHONE_LOGIN_MODE is "1" or "2"; it gets an empty bind flag and the
            // stored token. Any other case opens the phone screen with isBind false and closes
            // this activity.
            boolean verifyEnable = JVerificationInterface.checkVerifyEnable(getActivity());
            if (verifyEnable && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) { // 支持手机认证
                JpushLoginUtils.getInstance(getActivity()).bindPhone_jpush("", UserInfoUtils.getInstance(getContext()).getToken());
            } else {
                Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", false);
                startActivity(intent);
                if (getActivity() != null)
                    getActivity().finish();
            }
        }
    }

    private void dealData() {
        // An empty DENGLU_LOGO preference skips the block, leaving ivBg at its layout size with no
        // image loaded.
        String loginLogo = String.valueOf(SharedPreferencesUtils.get(getContext(), "DENGLU_LOGO", ""));
        if (!TextUtils.isEmpty(loginLogo)) {
            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width = display.getWidth();
            // Sizes ivBg as a square as wide as the default display, e.g. a display 1080 pixels
            // wide gives 1080×1080.
            ViewGroup.LayoutParams params = ivBg.getLayoutParams();
            params.width = width;
            params.height = width;
            ivBg.setLayoutParams(params);
            // A value containing "http" is loaded as a full URL. Anything else is appended to
            // Url.BASEURL, e.g. "/img/a.png" becomes BASEURL + "/img/a.png".
            if (loginLogo.contains("http")) {
                // DiskCacheStrategy.RESOURCE caches the decoded, transformed image on disk rather
                // than the source data.
                Glide.with(getContext()).load(loginLogo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            } else {
                Glide.with(getContext()).load(Url.getInstance().BASEURL + loginLogo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            }
        }
    }

    @RequiresApi(api = 21)
    @Override
    public void onResume() {
        // Runs on every resume, including the return from WeChat, so an empty code frees the
        // button again.
        if ("".equals(WXEntryActivity.code)) { // 无授权码：取消、拒绝或未返回结果
            isWeiXinLogining = false;
        }
        // resp and code are static fields of WXEntryActivity shared across the app; the result is
        // read from them here rather than delivered through a callback.
        if (WXEntryActivity.resp != null) {
            if (WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { // 微信授权登录的返回
                if (WXEntryActivity.resp.errCode != BaseResp.ErrCode.ERR_OK) { // 取消或拒绝授权
                    isWeiXinLogining = false;
                }
                // Only a successful auth with a non-empty code is sent to the server.
                if (WXEntryActivity.resp.errCode == BaseResp.ErrCode.ERR_OK && !"".equals(WXEntryActivity.code)) {
                    LoginService.getInstance(getContext()).myWxLogin(WXEntryActivity.code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap msg) {
                            // Cleared on any server answer before the code field is checked, so a
                            // rejected login still unlocks the WeChat button.
                            isWeiXinLogining = false;
                            // Only a code of "0" goes on; any other code ends here with nothing
                            // further done.
                            if ("0".equals(String.valueOf(msg.get("code")))) {
                                // Posted to the main-thread handler because the work starts
                                // activities and finishes the host.
                                handler.post(new Runnable() {
                                    @SuppressWarnings("unchecked")
                                    public void run() {
                                        try {
                                            HashMap map = (HashMap) msg.get("data");
                                            // When mustBindMobile is not "1", the session is
                                            // stored: the whole map as JSON under USERINFO, and
                                            // token, uid and mobile under their own keys, then
                                            // chat is initialised. With "1", nothing is saved, and
                                            // only the bind step below can follow.
                                            final String mustBindMobile = String.valueOf(map.get("mustBindMobile")); // 1 需要绑定手机号
                                            if (!"1".equals(mustBindMobile)) {
                                                SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(map));
                                                SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(map.get("token")));
                                                SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(map.get("uid")));
                                                SharedPreferencesUtils.put(getContext(), "MOBILE", String.valueOf(map.get("mobile")));
                                                try {
                                                    ImInitUtli.getInstance(getActivity()).initBYIm(); // 聊天初始化
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            try {
                                                // A missing biz_id becomes the text "null", hence
                                                // that check. A non-numeric value makes
                                                // Integer.valueOf throw; the exception is swallowed,
                                                // so BIZID and its derived attributes stay
                                                // unchanged.
                                                String biz_id = String.valueOf(map.get("biz_id"));
                                                if (!TextUtils.isEmpty(biz_id) && !"null".equals(biz_id)) {
                                                    Url.getInstance().BIZID = Integer.valueOf(biz_id);
                                                    Url.getInstance().setAttributeValue();
                                                }
                                            } catch (Exception e) {

                                            }

                                            try {
                                                // If push_tags is not an ArrayList, the cast throws,
                                                // and both the tag step and the alias step are
                                                // skipped together.
                                                ArrayList<String> list = (ArrayList<String>) map.get("push_tags");
                                                JpushLoginUtils.getInstance(getContext()).setJpushTags(list);
                                                JpushLoginUtils.getInstance(getContext()).setAlias(String.valueOf(map.get("uid")));
                                            } catch (Exception e) {

                                            }

                                            // Stored even when the server omits referrer, in which
                                            // case the saved value is the text "null".
                                            SharedPreferencesUtils.put(getContext(), "REFERRER", String.valueOf(map.get("referrer")));

                                            String mobile = String.valueOf(map.get("mobile"));
                                            final String referrer = String.valueOf(map.get("referrer"));
                                            // String.valueOf turns a missing mobile into "null",
                                            // which is not empty, so only an empty-string mobile
                                            // leads into the bind step.
                                            if (TextUtils.isEmpty(mobile)) { // 如果没有拿到手机号码，让他绑定
                                                boolean verifyEnable = JVerificationInterface.checkVerifyEnable(getActivity());
                                                if (verifyEnable && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) { // 支持手机认证
                                                    // Returns without finishing the host activity and
                                                    // skips the invitation post, leaving the rest of the
                                                    // flow to verification.
                                                    JpushLoginUtils.getInstance(getContext()).bindPhone_jpush(mustBindMobile, String.valueOf(map.get("token")));
                                                    return;
                                                } else {
                                                    // Opens the phone screen in bind mode. When binding
                                                    // is required, the server token travels as
                                                    // WxIntoToken, because it was not saved to
                                                    // preferences above.
                                                    Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                                                    if (!"1".equals(mustBindMobile)) {
                                                        intent.putExtra("isAllowJump", false);
                                                    } else {
                                                        intent.putExtra("isAllowJump", false);
                                                        intent.putExtra("WxIntoToken", String.valueOf(map.get("token")));
                                                    }
                                                    intent.putExtra("isBind", true);
                                                    startActivity(intent);

                                                }
                                            }
                                            // The invitation post runs only for logins that saved
                                            // a session; its result is ignored.
                                            if (!"1".equals(mustBindMobile)) {
                                                MySelfService.getInstance(getContext()).postInvitationData(new OnLoadListener<HashMap>() {
                                                    @Override
                                                    public void success(HashMap msg) {

                                                    }

                                                    @Override
                                                    public void fail(HashMap msg) {

                                                    }
                                                });
                                            }

                                            // Reached even after the phone screen is started, so
                                            // the login screen closes on every path except
                                            // one-click binding. Any exception in this block is
                                            // printed and leaves the activity open.
                                            getActivity().finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }

                        @Override
                        public void fail(HashMap msg) {
                            // A failed request also frees the button, so the user can retry the
                            // WeChat login.
                            isWeiXinLogining = false;
                        }
                    }, this));
                    // Emptied as soon as the request is issued rather than when it answers, so a
                    // later resume with the same resp does not resend the code. The empty code
                    // also resets the flag at the top of onResume.
                    WXEntryActivity.code = "";
                }
            }
        }

        // The superclass runs only after the WeChat result has been handled.
        super.onResume();
    }

    /**
     * 处理点击事件
     *
     * @param view
     */
    @OnClick({R.id.rl_phone_login, R.id.rl_wx_login, R.id.ll_login_bottom, R.id.tv_login_check, R.id.iv_close, R.id.cb_login_check, R.id.tv_yhxy, R.id.tv_ysxy, R.id.tvLoginPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_login: // 手机登录
            case R.id.tvLoginPhone: // 手机登录
                long mPhoneNowTime = System.currentTimeMillis();
                // Taps within 1000 ms of the last accepted one are dropped, e.g. taps at 0, 600
                // and 1200 ms run at 0 and 1200. The time is recorded before the agreement check,
                // so a refused tap still starts a new window.
                if ((mPhoneNowTime - mLastPhoneClickTime) > 1000) {
                    mLastPhoneClickTime = mPhoneNowTime;
                    if (!cbLoginCheck.isChecked()) {
                        ToastUtils.showCenter(getContext(), "请先查看和同意《" + getString(R.string.app_name) + "用户协议》和《隐私政策》");
                        return;
                    }
                    // PHONE_LOGIN_MODE "0" opens the phone form. "1" and "2" try one-click
                    // verification and fall back to the form when it is unavailable. Any other
                    // value, or a missing config, opens the form.
                    if (AppApplication.USER_CONFIG != null && "0".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) { // 直接跳转手机登录
                        Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else if (AppApplication.USER_CONFIG != null && "1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) { // 一键登录
                        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(getActivity());
                        if (verifyEnable) {
                            // One-click login leaves this activity open; every branch that opens
                            // the form finishes it.
                            JpushLoginUtils.getInstance(getContext()).login_jpush();
                        } else {
                            Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                            Log.d("jpush", "当前网络环境不支持认证");
                        }
                    } else if (AppApplication.USER_CONFIG != null && "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) { // 先一键登录，不支持，在手机号登录
                        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(getActivity());
                        if (verifyEnable) {
                            JpushLoginUtils.getInstance(getContext()).login_jpush();
                        } else {
                            Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    } else {
                        Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                }
                break;
            case R.id.ll_login_bottom:
                // The bottom link swaps which login button is shown instead of starting a login.
                phoneLogin();
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.rl_wx_login: // 微信登录
                // While an auth request is pending, taps are ignored before the timer is read, so
                // they do not move mLastClickTime.
                if (!isWeiXinLogining) {
                    long mNowTime = System.currentTimeMillis();
                    if ((mNowTime - mLastClickTime) > 1000) { // 防止一连点击两次
                        mLastClickTime = mNowTime;
                        if (!cbLoginCheck.isChecked()) {
                            ToastUtils.showCenter(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》");
                            return;
                        }
                        if (!ShareUtils.getInstance(getContext()).isWeiXinAppInstall()) {
                            ToastUtils.showCenter(getContext(), "未安装微信");
                            return;
                        }
                        // Set before sendReq, and only once the agreement and install checks pass,
                        // so a refused tap never blocks later ones.
                        isWeiXinLogining = true;
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // WeChat echoes the state value back in its auth response.
                        req.state = "wechat_sdk_xb_live_state";
                        ShareUtils.getInstance(getContext()).getWxapi().sendReq(req);
                    }

                }
                break;
            case R.id.tv_login_check: // 选择用户协议
                // Tapping the text beside the box toggles it the same way as tapping the box.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            case R.id.tv_yhxy: // 用户协议
                Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_ysxy: // 隐私政策
                Intent privacyIntent = new Intent(getContext(), AboutAgreementActivity.class);
                privacyIntent.putExtra("type", "1");//隐私政策
                startActivity(privacyIntent);
                break;
        }
    }

    private void phoneLogin() {
        // isWxLogin starts true, so the first tap shows the phone button and the text "返回"; the
        // next tap restores the WeChat button.
        isWxLogin = !isWxLogin;
        tvLoginBottomText.setText(isWxLogin ? "其他登录方式" : "返回");
        if (isWxLogin) { // 当前是微信登录
            rlPhoneLogin.setVisibility(View.GONE);
            rlWxLogin.setVisibility(View.VISIBLE);
        } else { // 展示手机登录
            rlWxLogin.setVisibility(View.GONE);
            rlPhoneLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        isWeiXinLogining = false;
        super.onDestroy();
    }
}
