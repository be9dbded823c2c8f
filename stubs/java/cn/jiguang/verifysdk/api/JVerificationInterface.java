package cn.jiguang.verifysdk.api;

import android.content.Context;

/** placeholder: issue 3 writes this stand-in. */
public class JVerificationInterface {
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
