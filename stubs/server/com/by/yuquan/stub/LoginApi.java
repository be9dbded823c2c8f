/*
 * Placeholder for issue 3's part of the API stand-in: SMS codes (kept in data "sms_codes" under
 * "<mobile>/<type>"), password reset and the signed-in user.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

import java.util.Random;

class LoginApi {

    static void register(ApiServer s) {
        s.route("/api/login/getSmsCode", form -> {
            String code = String.format("%06d", new Random().nextInt(1000000));
            if (!s.data().has("sms_codes")) {
                s.data().add("sms_codes", new JsonObject());
            }
            s.data().getAsJsonObject("sms_codes").addProperty(form.get("mobile") + "/" + form.get("type"), code);
            System.out.println("[SMS] " + form.get("mobile") + ": 验证码 " + code);
            return new JsonObject();
        });
        s.route("/api/login/reSetPWD", form -> {
            JsonObject user = s.userByMobile(form.get("mobile"));
            String key = form.get("mobile") + "/reset";
            JsonObject codes = s.data().getAsJsonObject("sms_codes");
            if (user == null || codes == null || !ApiServer.string(codes, key).equals(form.get("code"))) {
                throw new ApiServer.ApiError("1", "验证码错误");
            }
            codes.remove(key);
            user.addProperty("password", form.get("password"));
            return new JsonObject();
        });
        s.route("/api/login/getUserInfo", form -> ApiServer.publicUser(s.user(form)));
    }
}
