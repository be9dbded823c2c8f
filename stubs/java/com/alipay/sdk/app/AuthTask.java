/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which is not served: there is no
 * Alipay app or licence here, so every authorisation answers "not authorised".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "未授权");
        result.put("result", "");
        return result;
    }
}
