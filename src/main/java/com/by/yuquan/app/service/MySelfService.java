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

    /** Reports a fresh login to the invitation system; data holds the user's invite_code and referrer. */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("/api/myself/postInvitationData", listener);
    }
}
