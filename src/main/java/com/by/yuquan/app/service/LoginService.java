package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Placeholder for issue 3's LoginService: only the calls the settings screens make. */
public class LoginService extends BaseService {

    private static LoginService instance;

    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) {
            instance = new LoginService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void getSmsCode(String mobile, String type) {
        post("/api/login/getSmsCode", null, "mobile", mobile, "type", type);
    }

    public void reSetPWD(String mobile, String code, String password, String surePassword, OnLoadListener<HashMap> listener) {
        post("/api/login/reSetPWD", listener, "mobile", mobile, "code", code, "password", password, "repassword", surePassword);
    }

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post("/api/login/getUserInfo", listener);
    }

    /** The Alipay auth set-up: data bindNamePromptContent, pid, appId, privKey. */
    public void getalipayInfo(OnLoadListener<HashMap> listener) {
        post("/api/login/getalipayInfo", listener);
    }
}
