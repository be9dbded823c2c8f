/*
 * Part of the API stand-in (see ApiServer): the goods lists (home, search, good-goods posts, brands,
 * 抖券 videos), the goods' share text and Taobao auth flag, favourites, one-tap posting (发单) and the
 * clipboard recognition. Media paths ("/media/…") are answered as addresses on this server.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class ListsApi {

    static void register(ApiServer s) {
        s.route("/api/good/getHomeGoodsList", form -> {
            JsonArray home = new JsonArray();
            for (JsonElement goods : s.data().getAsJsonArray("goods")) {
                if ("1".equals(ApiServer.string(goods.getAsJsonObject(), "home"))) {
                    home.add(goods);
                }
            }
            return hosted(s, page(home, form.get("page"), 10));
        });
        s.route("/api/good/searchGoods", form -> {
            String keyword = form.getOrDefault("keyword", "");
            String type = form.getOrDefault("type", "11");
            JsonArray found = new JsonArray();
            for (JsonElement goods : s.data().getAsJsonArray("goods")) {
                String goodsType = ApiServer.string(goods.getAsJsonObject(), "type");
                boolean platform = type.equals(goodsType) || ("11".equals(type) && "12".equals(goodsType));
                if (platform && ApiServer.string(goods.getAsJsonObject(), "title").contains(keyword)) {
                    found.add(goods);
                }
            }
            boolean first = "1".equals(form.getOrDefault("page", "1"));
            JsonObject answer = new JsonObject();
            answer.add("goods", page(found, form.get("page"), 10));
            answer.add("fenlei", first ? s.data().get("search_fenlei") : new JsonArray());
            answer.add("banner", first ? s.data().get("search_banner") : new JsonArray());
            return hosted(s, answer);
        });
        s.route("/api/good/getGoodGoodsList", form -> hosted(s, page(s.data().getAsJsonArray("goodgoods"), form.get("page"), 10)));
        s.route("/api/good/getBrandList", form -> hosted(s, s.data().get("brands")));
        s.route("/api/good/getDouquanGoodsList", form -> {
            JsonArray all = s.data().getAsJsonArray("douquan");
            int from = Math.max(1, Integer.parseInt(form.getOrDefault("min_id", "1"))) - 1;
            JsonObject user = userOrNull(s, form);
            JsonArray list = new JsonArray();
            for (int i = from; i < all.size() && i < from + 2; i++) {
                JsonObject goods = all.get(i).getAsJsonObject().deepCopy();
                goods.addProperty("is_collection", user != null && collections(user).contains(goods.get("origin_id")) ? "1" : "0");
                list.add(goods);
            }
            JsonObject answer = new JsonObject();
            answer.add("goodsList", list);
            answer.addProperty("min_id", String.valueOf(from + list.size() + 1));
            return hosted(s, answer);
        });
        s.route("/api/good/getGoodsInfoFromId", form -> hosted(s, find(s, form.get("origin_id"))));
        s.route("/api/good/getTaoBaoGoodsShare", form -> {
            JsonObject text = new JsonObject();
            text.addProperty("title", form.get("title"));
            text.addProperty("price", "【原价】" + form.get("origin_price") + "元");
            text.addProperty("zk_price", "【券后价】" + form.get("coupon_price") + "元");
            text.addProperty("commission_money", "【分享赚】" + form.get("commission_money") + "元");
            text.addProperty("download_url", "");
            text.addProperty("coupon_url", "【领券】" + form.get("coupon_url"));
            String pwd = form.getOrDefault("tbk_pwd", "");
            text.addProperty("pwd", pwd.isEmpty() ? "" : "【淘口令】" + pwd);
            text.addProperty("desc", form.get("description"));
            return text;
        });
        s.route("/api/good/getTbAuth", form -> {
            String auth = ApiServer.string(s.user(form), "if_auth_taobao");
            JsonObject answer = new JsonObject();
            answer.addProperty("if_auth_taobao", auth.isEmpty() ? "1" : auth);
            return answer;
        });
        s.route("/api/good/getIntelligentSearch", form -> {
            String content = form.getOrDefault("content", "");
            JsonObject answer = new JsonObject();
            answer.addProperty("str", content);
            answer.addProperty("isqingchu", ApiServer.string(s.data().getAsJsonObject("intelligent_search"), "isqingchu"));
            for (JsonElement goods : allGoods(s)) {
                if (content.contains(ApiServer.string(goods.getAsJsonObject(), "origin_id"))) {
                    answer.add("obj", hosted(s, goods));
                    String type = ApiServer.string(goods.getAsJsonObject(), "type");
                    if ("11".equals(type) || "12".equals(type)) {
                        answer.addProperty("convert_str", "转成我的推广链接");
                    }
                    break;
                }
            }
            return answer;
        });
        s.route("/api/good/autoSendGoods", form -> {
            JsonObject user = s.user(form);
            JsonObject goods = find(s, form.get("origin_id"));
            if (!user.has("auto_send")) {
                user.add("auto_send", new JsonArray());
            }
            user.getAsJsonArray("auto_send").add(goods.get("origin_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(user.getAsJsonArray("auto_send").size()));
            return answer;
        });
    }

    private static JsonArray allGoods(ApiServer s) {
        JsonArray all = new JsonArray();
        all.addAll(s.data().getAsJsonArray("goods"));
        all.addAll(s.data().getAsJsonArray("douquan"));
        return all;
    }

    private static JsonObject find(ApiServer s, String originId) throws ApiServer.ApiError {
        for (JsonElement goods : allGoods(s)) {
            if (ApiServer.string(goods.getAsJsonObject(), "origin_id").equals(originId)) {
                return goods.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError("1", "商品不存在");
    }

    private static JsonArray collections(JsonObject user) {
        if (!user.has("collections")) {
            user.add("collections", new JsonArray());
        }
        return user.getAsJsonArray("collections");
    }

    private static JsonObject userOrNull(ApiServer s, Map<String, String> form) {
        try {
            return s.user(form);
        } catch (ApiServer.ApiError e) {
            return null;
        }
    }

    private static JsonArray page(JsonArray all, String page, int size) {
        int from = (Math.max(1, Integer.parseInt(page == null ? "1" : page)) - 1) * size;
        JsonArray part = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            part.add(all.get(i));
        }
        return part;
    }

    /** A copy in which every "/media/…" path is an address on this server. */
    private static JsonElement hosted(ApiServer s, JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsString().startsWith("/media/")) {
            return new JsonPrimitive(s.baseUrl() + element.getAsString());
        }
        JsonElement copy = element.deepCopy();
        if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : copy.getAsJsonObject().entrySet()) {
                e.setValue(hosted(s, e.getValue()));
            }
        } else if (copy.isJsonArray()) {
            JsonArray array = copy.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, hosted(s, array.get(i)));
            }
        }
        return copy;
    }
}
