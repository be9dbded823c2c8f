/* Placeholder for issue 3's stand-in of the JiGuang JVerification SDK: one-click login is never available. */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }
}
