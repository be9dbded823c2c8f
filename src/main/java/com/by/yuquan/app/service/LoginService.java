package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class LoginService extends BaseService {

    private static LoginService instance;

    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Sends an SMS code to mobile for type: login, bind, register, reset, update, cancellation. */
    public void getSmsCode(String mobile, String type) {
        post("/api/login/getSmsCode", null, "mobile", mobile, "type", type);
    }

    /** Logs in by mobile and SMS code (a new mobile gets a new account); data is the session. */
    public void mobileLogin(String mobile, String code, String inviteCode, OnLoadListener<HashMap> listener) {
        post("/api/login/mobileLogin", listener, "mobile", mobile, "code", code, "invite_code", inviteCode);
    }

    /**
     * Binds mobile to the logged-in account, or to the WeChat account of wxToken when that has no
     * session yet; data is the session.
     */
    public void bindMobile(String mobile, String code, String wxToken, OnLoadListener<HashMap> listener) {
        post("/api/login/bindMobile", listener, "mobile", mobile, "code", code, "wx_token", wxToken);
    }

    /** Logs in with WeChat's authorisation code; data is the session, plus mustBindMobile. */
    public void myWxLogin(String code, OnLoadListener<HashMap> listener) {
        post("/api/login/myWxLogin", listener, "code", code);
    }

    public void register(String mobile, String code, String inviteCode, String password, String rePassword, OnLoadListener<HashMap> listener) {
        post("/api/login/register", listener, "mobile", mobile, "code", code, "invite_code", inviteCode,
                "password", password, "repassword", rePassword);
    }

    public void reSetPWD(String mobile, String code, String password, String rePassword, OnLoadListener<HashMap> listener) {
        post("/api/login/reSetPWD", listener, "mobile", mobile, "code", code, "password", password, "repassword", rePassword);
    }

    /** data is the logged-in user. */
    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post("/api/login/getUserInfo", listener);
    }

    /** The Alipay auth set-up: data bindNamePromptContent, pid, appId and the signed authInfo. */
    public void getalipayInfo(OnLoadListener<HashMap> listener) {
        post("/api/login/getalipayInfo", listener);
    }
}
