/*
 * Part of the API stand-in (see ApiServer): the goods lists (home, search, good-goods posts, brands,
 * 抖券 video goods) over the goods catalogue, one-tap posting (发单), the clipboard recognition,
 * and the short videos of stubs/server/media. Picture ("/img/…") and video ("/media/…") paths are
 * answered as addresses on this server.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import java.util.Map;

class ListsApi {

    static void register(ApiServer s) {
        s.http().createContext("/media/", ListsApi::media);
        s.route("/api/good/getHomeGoodsList", form -> {
            JsonArray home = new JsonArray();
            for (JsonElement id : s.data().getAsJsonArray("home_goods")) {
                home.add(GoodApi.good(s, id.getAsString(), null));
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
            JsonArray all = new JsonArray();
            for (JsonElement goods : s.data().getAsJsonArray("goods")) {
                if (!ApiServer.string(goods.getAsJsonObject(), "video_url").isEmpty()) {
                    all.add(goods);
                }
            }
            int from = Math.max(1, Integer.parseInt(form.getOrDefault("min_id", "1"))) - 1;
            JsonArray favourites = favourites(s, form);
            JsonArray list = new JsonArray();
            for (int i = from; i < all.size() && i < from + 2; i++) {
                JsonObject goods = all.get(i).getAsJsonObject().deepCopy();
                goods.addProperty("is_collection", "0");
                for (JsonElement f : favourites) {
                    if (ApiServer.string(f.getAsJsonObject(), "origin_id").equals(ApiServer.string(goods, "origin_id"))) {
                        goods.addProperty("is_collection", "1");
                    }
                }
                list.add(goods);
            }
            JsonObject answer = new JsonObject();
            answer.add("goodsList", list);
            answer.addProperty("min_id", String.valueOf(from + list.size() + 1));
            return hosted(s, answer);
        });
        s.route("/api/good/getIntelligentSearch", form -> {
            String content = form.getOrDefault("content", "");
            JsonObject answer = new JsonObject();
            answer.addProperty("str", content);
            answer.addProperty("isqingchu", ApiServer.string(s.data().getAsJsonObject("intelligent_search"), "isqingchu"));
            for (JsonElement goods : s.data().getAsJsonArray("goods")) {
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
            JsonObject goods = GoodApi.good(s, form.get("origin_id"), null);
            // way: "end" (default) or "front" of the group queue auto_send, or "pyq" for the Moments queue auto_send_pyq.
            String way = form.getOrDefault("way", "end");
            String key = "pyq".equals(way) ? "auto_send_pyq" : "auto_send";
            JsonArray queue = new JsonArray();
            if ("front".equals(way)) {
                queue.add(goods.get("origin_id"));
            }
            if (user.has(key)) {
                queue.addAll(user.getAsJsonArray(key));
            }
            if (!"front".equals(way)) {
                queue.add(goods.get("origin_id"));
            }
            user.add(key, queue);
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(queue.size()));
            return answer;
        });
    }

    /** The favourites of the request's user (GoodApi keeps them); none when logged out. */
    private static JsonArray favourites(ApiServer s, Map<String, String> form) {
        try {
            JsonObject user = s.user(form);
            return user.has("favourites") ? user.getAsJsonArray("favourites") : new JsonArray();
        } catch (ApiServer.ApiError e) {
            return new JsonArray();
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

    /** A copy in which every picture ("/img/…") and video ("/media/…") path is an address on this server. */
    private static JsonElement hosted(ApiServer s, JsonElement element) {
        return s.absolute(element, "/img/", "/media/");
    }

    /** A file of stubs/server/media (the 抖券 videos), as a file host serves it. */
    private static void media(HttpExchange exchange) throws IOException {
        File file = new File("stubs/server/media", new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }
}
