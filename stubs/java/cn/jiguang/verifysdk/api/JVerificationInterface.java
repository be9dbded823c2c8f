/*
 * Stand-in for the JiGuang (JPush) JVerification SDK, the carrier one-click login, which is not
 * served. Here one-click login is never available, so the callers' SMS fallbacks run.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** Whether the carrier network allows one-click login: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** Drops the pre-fetched login number: there is none here. */
    public static void clearPreLoginCache() {
    }
}
