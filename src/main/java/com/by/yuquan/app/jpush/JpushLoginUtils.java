package com.by.yuquan.app.jpush;

import android.content.Context;

/** placeholder: issue 3 writes this. */
public class JpushLoginUtils {
    public static JpushLoginUtils getInstance(Context context) {
        return new JpushLoginUtils();
    }

    public void bindPhone_jpush(String phone, String token) {
    }
}
