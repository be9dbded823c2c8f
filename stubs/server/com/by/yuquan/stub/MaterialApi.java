/*
 * Part of the API stand-in (see ApiServer): the 素材 tab's config, its posts per category and
 * page, and the posts' goods from the goods catalogue (GoodApi, which also draws the pictures).
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MaterialApi {

    private static final int PAGE_SIZE = 10;

    static void register(ApiServer s) {
        s.route("/api/config/getMaterialConfig", form -> s.absolute(material(s).get("config"), "/"));
        s.route("/api/material/getMaterialList", form -> {
            int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
            String pid = form.get("pid");
            String cid = form.get("cid");
            boolean bySon = false;
            for (JsonElement cate : material(s).getAsJsonObject("config").getAsJsonArray("materCate")) {
                for (JsonElement son : cate.getAsJsonObject().getAsJsonArray("sonList")) {
                    bySon |= ApiServer.string(cate.getAsJsonObject(), "id").equals(pid) && ApiServer.string(son.getAsJsonObject(), "id").equals(cid);
                }
            }
            JsonArray matching = new JsonArray();
            for (JsonElement post : material(s).getAsJsonArray("posts")) {
                JsonObject p = post.getAsJsonObject();
                if (ApiServer.string(p, "pid").equals(pid) && (!bySon || ApiServer.string(p, "cid").equals(cid))) {
                    matching.add(p);
                }
            }
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
                JsonObject post = s.absolute(matching.get(i), "/").getAsJsonObject();
                post.addProperty("page", String.valueOf(page + 1));
                answer.add(post);
            }
            return answer;
        });
        s.route("/api/good/getmaterial_detail", form -> {
            JsonArray answer = new JsonArray();
            answer.add(GoodApi.good(s, form.get("goods_id"), form.get("type")));
            return answer;
        });
        s.route("/api/good/getWeipinhui_detail", form -> GoodApi.good(s, form.get("goods_id"), "41"));
    }

    private static JsonObject material(ApiServer s) {
        return s.data().getAsJsonObject("material");
    }
}
