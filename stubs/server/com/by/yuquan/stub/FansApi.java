/*
 * Part of the API stand-in (see ApiServer): the user's team. A user's direct fans are the users
 * whose referrer is the user's id; the indirect ones are the direct fans' own fans.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FansApi {

    static void register(ApiServer s) {
        s.route("/api/myself/userTeam", form -> {
            JsonObject user = s.user(form);
            List<JsonObject> direct = direct(s, user);
            List<JsonObject> indirect = new ArrayList<>();
            for (JsonObject fan : direct) {
                indirect.addAll(direct(s, fan));
            }
            String type = form.getOrDefault("type", "0");
            String keyword = form.getOrDefault("keyword", "");
            JsonArray list = new JsonArray();
            for (JsonObject fan : "2".equals(type) ? new ArrayList<JsonObject>() : direct) {
                add(list, fan, "直推", keyword);
            }
            for (JsonObject fan : "1".equals(type) ? new ArrayList<JsonObject>() : indirect) {
                add(list, fan, "间推", keyword);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("all", String.valueOf(direct.size() + indirect.size()));
            answer.addProperty("direct", String.valueOf(direct.size()));
            answer.addProperty("indirect", String.valueOf(indirect.size()));
            answer.add("list", list);
            for (JsonElement other : s.data().getAsJsonArray("users")) {
                if (ApiServer.string(other.getAsJsonObject(), "id").equals(ApiServer.string(user, "referrer"))) {
                    answer.add("referrer", row(other.getAsJsonObject(), ""));
                }
            }
            return answer;
        });
        s.route("/api/myself/userTeamInfo", form -> {
            JsonObject user = s.user(form);
            List<JsonObject> team = new ArrayList<>(direct(s, user));
            for (JsonObject fan : direct(s, user)) {
                team.addAll(direct(s, fan));
            }
            for (JsonObject fan : team) {
                if (ApiServer.string(fan, "id").equals(form.get("uid"))) {
                    JsonObject answer = new JsonObject();
                    JsonObject info = row(fan, "");
                    info.addProperty("wx", ApiServer.string(fan, "wx"));
                    answer.add("info", info);
                    answer.addProperty("fans", String.valueOf(direct(s, fan).size()));
                    answer.addProperty("order", number(fan, "orders"));
                    for (String money : new String[]{"money1", "money2", "money3", "money4"}) {
                        answer.addProperty(money, number(fan, money));
                    }
                    return answer;
                }
            }
            throw new ApiServer.ApiError("1", "该用户不是您的粉丝");
        });
    }

    /** The users whose referrer is this user. */
    static List<JsonObject> direct(ApiServer s, JsonObject user) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement other : s.data().getAsJsonArray("users")) {
            if (ApiServer.string(other.getAsJsonObject(), "referrer").equals(ApiServer.string(user, "id"))) {
                fans.add(other.getAsJsonObject());
            }
        }
        return fans;
    }

    private static void add(JsonArray list, JsonObject fan, String type, String keyword) {
        if (ApiServer.string(fan, "nickname").contains(keyword) || ApiServer.string(fan, "mobile").contains(keyword)) {
            list.add(row(fan, type));
        }
    }

    /** What the app shows of a team member. */
    private static JsonObject row(JsonObject fan, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", ApiServer.string(fan, "id"));
        for (String key : new String[]{"nickname", "mobile", "avatar", "lv", "created_at"}) {
            row.addProperty(key, ApiServer.string(fan, key));
        }
        row.addProperty("type", type);
        return row;
    }

    private static String number(JsonObject fan, String key) {
        String value = ApiServer.string(fan, key);
        return value.isEmpty() ? "0" : value;
    }
}
