package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MySelfService extends BaseService {

    private static MySelfService instance;

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** data is the user service agreement's HTML. */
    public void getAgreement(OnLoadListener<HashMap> listener) {
        post("/api/myself/getAgreement", listener);
    }

    /** data.secret is the privacy policy, data.service the platform rules (HTML). */
    public void getSecret(OnLoadListener<HashMap> listener) {
        post("/api/myself/getSecret", listener);
    }

    /**
     * Changes the non-empty ones of avatar (a data: URI), nickname, real name and WeChat number.
     * p4 and p5 are passed empty by every caller and not sent.
     */
    public void changeUserInfo(String avatar, String nickname, String realname, String p4, String p5, String wxNumber,
                               OnLoadListener<HashMap> listener) {
        post("/api/myself/changeUserInfo", listener, "avatar", avatar, "nickname", nickname, "realname", realname,
                "wx_number", wxNumber);
    }

    /** Binds an Alipay account with the SMS code (type "update"); data: alipayid, real_name. */
    public void bind_info_zfb(String realName, String alipayAccount, String smsCode, OnLoadListener<HashMap> listener) {
        post("/api/myself/bind_info_zfb", listener, "real_name", realName, "alipay_account", alipayAccount, "code", smsCode);
    }

    /** type "bind" (with Alipay's auth code and the real name) or "unbind"; data: alipayid, real_name. */
    public void requestBindUnbindalipay(String authCode, String realName, String type, OnLoadListener<HashMap> listener) {
        post("/api/myself/requestBindUnbindalipay", listener, "auth_code", authCode, "real_name", realName, "type", type);
    }

    /** type "bind" (with WeChat's SendAuth code) or "unbind". */
    public void requestBindUnbindWx(String wxCode, String type, OnLoadListener<HashMap> listener) {
        post("/api/myself/requestBindUnbindWx", listener, "code", wxCode, "type", type);
    }

    /** data: if_show_user, if_show_order ("1" = shown). */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post("/api/myself/getPrivacySettings", listener);
    }

    /** Hides (or shows) the user's info (type "user") or orders (type "order"). */
    public void setPrivacySettings(String type, boolean hide, OnLoadListener<HashMap> listener) {
        post("/api/myself/setPrivacySettings", listener, "type", type, "hide", String.valueOf(hide));
    }

    /** data: notice ("1" = notifications on). */
    public void getNoticeSettings(OnLoadListener<HashMap> listener) {
        post("/api/myself/getNoticeSettings", listener);
    }

    public void setNoticeSettings(boolean open, OnLoadListener<HashMap> listener) {
        post("/api/myself/setNoticeSettings", listener, "open", String.valueOf(open));
    }

    /** Sets the pay password with the SMS code (type "paypwd"). */
    public void setPayPassword(String smsCode, String password, OnLoadListener<HashMap> listener) {
        post("/api/myself/setPayPassword", listener, "code", smsCode, "password", password);
    }

    /** Deletes the account, with the SMS code (type "cancellation"). */
    public void accountCancellation(String smsCode, OnLoadListener<HashMap> listener) {
        post("/api/myself/accountCancellation", listener, "code", smsCode);
    }

    /** Reports a fresh login to the invitation system; data holds the user's invite_code and referrer. */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("/api/myself/postInvitationData", listener);
    }
}
