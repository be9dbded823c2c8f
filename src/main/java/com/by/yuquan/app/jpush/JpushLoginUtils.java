package com.by.yuquan.app.jpush;

import android.content.Context;

/** Placeholder for issue 3's one-tap login helper. */
public class JpushLoginUtils {

    public static JpushLoginUtils getInstance(Context context) {
        return new JpushLoginUtils();
    }

    public void bindPhone_jpush(String mustBindMobile, String token) {
    }
}
