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

    /** data: openday, opentime and wechat of the customer service. */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post("/api/myself/user_service_qrcode", listener);
    }

    /** data: img (poster URLs), downloadUrl, appDownLogo, appDownDesc, appDownTitle, appDownRules. */
    public void getInvitationInfo(OnLoadListener<HashMap> listener) {
        post("/api/myself/getInvitationInfo", listener);
    }

    /** data: all, direct, indirect (counts), list (the fans of type 0 all / 1 direct / 2 indirect matching keyword), referrer. */
    public void userTeam(String type, String keyword, OnLoadListener<HashMap> listener) {
        post("/api/myself/userTeam", listener, "type", type, "keyword", keyword);
    }

    /** data: info (nickname, mobile, lv, created_at, wx, avatar), fans, order, money1..money4 of one fan. */
    public void userTeamInfo(String uid, OnLoadListener<HashMap> listener) {
        post("/api/myself/userTeamInfo", listener, "uid", uid);
    }
}
