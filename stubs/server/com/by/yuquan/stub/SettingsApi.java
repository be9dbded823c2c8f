/*
 * Part of the API stand-in (see ApiServer): the settings. Profile edits, Alipay unbinding and
 * WeChat binding, the privacy and notification switches, the pay password and account
 * cancellation, all kept on the user's record; and the Alipay auth request, signed here. (Binding
 * an Alipay account by form is ProfitApi's bind_info_zfb.)
 */
package com.by.yuquan.stub;

import com.by.yuquan.stub.ApiServer.ApiError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

class SettingsApi {

    static void register(ApiServer s) {
        s.route("/api/myself/changeUserInfo", form -> {
            JsonObject user = s.user(form);
            for (String key : new String[]{"avatar", "nickname", "realname", "wx_number"}) {
                if (!isEmpty(form.get(key))) {
                    user.addProperty(key, form.get(key));
                }
            }
            return ApiServer.publicUser(user);
        });
        s.route("/api/myself/requestBindUnbindalipay", form -> {
            JsonObject user = s.user(form);
            if ("unbind".equals(form.get("type"))) {
                // The account and its holder's name (kept as realname, as bind_info_zfb does) go.
                user.addProperty("withdraw_to", "");
                user.addProperty("realname", "");
                return new JsonObject();
            }
            // Only Alipay can turn an auth code into an account, and its stand-in authorises no one.
            throw new ApiError("1", "支付宝授权码无效");
        });
        s.route("/api/myself/requestBindUnbindWx", form -> {
            JsonObject user = s.user(form);
            String openid = "";
            if (!"unbind".equals(form.get("type"))) {
                // WeChat's OAuth answer: the identity its SendAuth code stands for, once (see LoginApi).
                JsonElement identity = s.data().has("wechat_codes") ? s.data().getAsJsonObject("wechat_codes").remove(String.valueOf(form.get("code"))) : null;
                if (identity == null) {
                    throw new ApiError("1", "微信授权已失效，请重试");
                }
                openid = ApiServer.string(identity.getAsJsonObject(), "openid");
            }
            user.addProperty("wechat_openid", openid);
            return new JsonObject();
        });
        s.route("/api/myself/getPrivacySettings", form -> {
            JsonObject user = s.user(form);
            JsonObject data = new JsonObject();
            data.addProperty("if_show_user", flag(user, "if_show_user"));
            data.addProperty("if_show_order", flag(user, "if_show_order"));
            return data;
        });
        s.route("/api/myself/setPrivacySettings", form -> {
            JsonObject user = s.user(form);
            if (!"user".equals(form.get("type")) && !"order".equals(form.get("type"))) {
                throw new ApiError("1", "设置项错误");
            }
            user.addProperty("if_show_" + form.get("type"), "true".equals(form.get("hide")) ? "0" : "1");
            return new JsonObject();
        });
        s.route("/api/myself/getNoticeSettings", form -> {
            JsonObject data = new JsonObject();
            data.addProperty("notice", flag(s.user(form), "notice"));
            return data;
        });
        s.route("/api/myself/setNoticeSettings", form -> {
            s.user(form).addProperty("notice", "true".equals(form.get("open")) ? "1" : "0");
            return new JsonObject();
        });
        s.route("/api/myself/setPayPassword", form -> {
            JsonObject user = s.user(form);
            LoginApi.useCode(s, ApiServer.string(user, "mobile"), "paypwd", form.get("code"));
            if (form.get("password") == null || !form.get("password").matches("\\d{6}")) {
                throw new ApiError("1", "支付密码须为6位数字");
            }
            user.addProperty("pay_password", form.get("password"));
            return new JsonObject();
        });
        s.route("/api/myself/accountCancellation", form -> {
            JsonObject user = s.user(form);
            LoginApi.useCode(s, ApiServer.string(user, "mobile"), "cancellation", form.get("code"));
            s.data().getAsJsonArray("users").remove(user);
            return new JsonObject();
        });
        s.route("/api/login/getalipayInfo", form -> {
            s.user(form);
            // The auth request is built and signed here: the signing key never leaves the server.
            JsonObject alipay = s.data().getAsJsonObject("alipay").deepCopy();
            String authInfo = "apiname=com.alipay.account.auth&app_id=" + ApiServer.string(alipay, "appId")
                    + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid="
                    + ApiServer.string(alipay, "pid") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=";
            alipay.addProperty("authInfo", authInfo + "&sign=" + sign(ApiServer.string(alipay, "privKey"), authInfo));
            alipay.remove("privKey");
            return alipay;
        });
    }

    /** The text's RSA2 (SHA256WithRSA) signature with this PKCS#8 key, Base64 and URL-encoded. */
    private static String sign(String key, String text) {
        try {
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key))));
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return URLEncoder.encode(Base64.getEncoder().encodeToString(signature.sign()), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A switch on the user's record; "1" (on / shown) until it is set. */
    private static String flag(JsonObject user, String key) {
        String value = ApiServer.string(user, key);
        return value.isEmpty() ? "1" : value;
    }

}
