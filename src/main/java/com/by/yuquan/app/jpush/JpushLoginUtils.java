package com.by.yuquan.app.jpush;

import android.content.Context;

/** Placeholder for issue 3's JpushLoginUtils. */
public class JpushLoginUtils {

    private static JpushLoginUtils instance;

    public static synchronized JpushLoginUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JpushLoginUtils();
        }
        return instance;
    }

    public void bindPhone_jpush(String mustBindMobile, String token) {
    }

    public void exit() {
    }

    public void closeJpushLogin() {
    }
}
