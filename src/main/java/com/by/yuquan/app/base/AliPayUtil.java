package com.by.yuquan.app.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;

/**
 * Alipay account authorisation: builds the auth request from the server's pid/appId, signs it with
 * the RSA2 key (else the RSA key), asks the Alipay SDK off the main thread and hands its answer
 * map to the handler as message `what`.
 */
public class AliPayUtil {

    public static void alauth(Activity activity, Handler handler, String pid, String appId, String rsa2PrivateKey,
                              String rsaPrivateKey, String targetId, int what) {
        boolean rsa2 = !TextUtils.isEmpty(rsa2PrivateKey);
        String authInfo = "apiname=com.alipay.account.auth&app_id=" + appId + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=" + pid
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=" + (rsa2 ? "RSA2" : "RSA") + "&target_id=" + targetId;
        new Thread(() -> {
            String request = authInfo;
            try {
                String key = rsa2 ? rsa2PrivateKey : rsaPrivateKey;
                if (!TextUtils.isEmpty(key)) {
                    Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
                    signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                            new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))));
                    signature.update(authInfo.getBytes("UTF-8"));
                    request += "&sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, String> result = new AuthTask(activity).authV2(request, true);
            Message msg = new Message();
            msg.what = what;
            msg.obj = result;
            handler.sendMessage(msg);
        }).start();
    }
}
