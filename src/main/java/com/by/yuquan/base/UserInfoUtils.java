package com.by.yuquan.base;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * The logged-in user as the prefs hold it: TOKEN, MOBILE and USERINFO (the user map as JSON).
 */
public class UserInfoUtils {

    private static UserInfoUtils instance;
    private Context context;

    public static synchronized UserInfoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoUtils();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public String getToken() {
        return String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
    }

    public String getMobile() {
        return String.valueOf(SharedPreferencesUtils.get(context, "MOBILE", ""));
    }

    public HashMap getUserInfo() {
        String json = String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", ""));
        if (TextUtils.isEmpty(json)) {
            return new HashMap();
        }
        return (HashMap) JsonUtils.stringToJsonObject(json);
    }

    /** Back to the default business id (0) once the user has logged out. */
    public void resetBizid() {
        Url.getInstance().BIZID = 0;
        Url.getInstance().setAttributeValue();
    }
}
