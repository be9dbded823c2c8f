/*
 * Part of the API stand-in (see ApiServer): the app config, the latest version and the agreement
 * texts.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

class ConfigApi {

    static void register(ApiServer s) {
        s.route("/api/config/getAppConfig", form -> s.data().get("config"));
        s.route("/api/config/getAppVersion", form -> {
            JsonObject version = s.data().getAsJsonObject("version").deepCopy();
            version.addProperty("url", s.baseUrl() + version.get("url").getAsString());
            return version;
        });
        s.route("/api/myself/getAgreement", form -> s.data().getAsJsonObject("agreements").get("agreement"));
        s.route("/api/myself/getSecret", form -> s.data().getAsJsonObject("agreements").get("secret"));
    }
}
