/*
 * Part of the API stand-in (see ApiServer): the invitation page (posters, download link with the
 * user's invite code, rules) and the customer service contact. GoodApi draws the poster pictures.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class InviteApi {

    static void register(ApiServer s) {
        s.route("/api/myself/getInvitationInfo", form -> {
            JsonObject info = s.data().getAsJsonObject("invitation").deepCopy();
            JsonArray images = new JsonArray();
            for (JsonElement img : info.getAsJsonArray("img")) {
                images.add(s.baseUrl() + img.getAsString());
            }
            info.add("img", images);
            String code = "";
            try {
                code = "?code=" + ApiServer.string(s.user(form), "invite_code");
            } catch (ApiServer.ApiError notSignedIn) {
                // a visitor gets the plain download link
            }
            info.addProperty("downloadUrl", s.baseUrl() + ApiServer.string(info, "downloadUrl") + code);
            info.addProperty("appDownLogo", s.baseUrl() + ApiServer.string(info, "appDownLogo"));
            return info;
        });
        s.route("/api/myself/user_service_qrcode", form -> s.data().get("customer_service"));
    }
}
