/*
 * Parses the map of an Alipay auth answer. The constructor copies the three raw fields, then
 * splits result on '&' and picks result_code and auth_code out of its key=value pairs. A null map
 * leaves every field null; an empty result leaves both codes null.
 */
package com.by.yuquan.app.base.alipayauth;

import android.text.TextUtils;

import java.util.Map;

/**
 * An Alipay auth answer: resultStatus, memo and result, and from result ("k=v&k=v") its
 * result_code and auth_code.
 */
public class AuthResult {

    private String resultStatus;
    private String memo;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // For result_code=200&auth_code="abc" with removeBrackets true, resultCode becomes 200 and
        // authCode becomes abc.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' is skipped.
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The quotes are stripped only when the value both starts and ends with one and is
            // longer than one character, so a lone quote stays as it is.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
