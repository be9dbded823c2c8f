package com.by.yuquan.app.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

/**
 * Alipay account authorisation: hands the auth request that the server has built and signed (the
 * signing key stays on the server) to the Alipay SDK off the main thread, and its answer map to the
 * handler as message `what`.
 */
public class AliPayUtil {

    public static void alauth(Activity activity, Handler handler, String authInfo, int what) {
        new Thread(() -> {
            Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            Message msg = new Message();
            msg.what = what;
            msg.obj = result;
            handler.sendMessage(msg);
        }).start();
    }
}
