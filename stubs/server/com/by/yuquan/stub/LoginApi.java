/*
 * Placeholder for issue 3's part of the API stand-in: the signed-in user and SMS codes (kept in
 * data "sms" under "mobile:type").
 */
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

import java.util.Random;

class LoginApi {

    static void register(ApiServer s) {
        s.route("/api/login/getUserInfo", form -> ApiServer.publicUser(s.user(form)));
        s.route("/api/login/getSmsCode", form -> {
            if (!s.data().has("sms")) {
                s.data().add("sms", new JsonObject());
            }
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            s.data().getAsJsonObject("sms").addProperty(form.get("mobile") + ":" + form.get("type"), code);
            return new JsonObject();
        });
    }
}
