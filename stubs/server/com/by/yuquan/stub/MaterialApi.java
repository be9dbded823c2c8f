/*
 * Part of the API stand-in (see ApiServer): the 素材 tab's config, its posts per category and
 * page, the goods behind the posts, and the posts' pictures (generated PNGs).
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class MaterialApi {

    static final int PAGE_SIZE = 10;

    static void register(ApiServer s) {
        s.route("/api/config/getMaterialConfig", form -> absolute(s, material(s).get("config")));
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
                JsonObject post = absolute(s, matching.get(i)).getAsJsonObject();
                post.addProperty("page", String.valueOf(page + 1));
                answer.add(post);
            }
            return answer;
        });
        s.route("/api/goods/getmaterial_detail", form -> {
            JsonArray answer = new JsonArray();
            JsonObject goods = goods(s, form);
            if (goods != null && ApiServer.string(goods, "from_id").equals(form.get("type"))) {
                answer.add(goods);
            }
            return answer;
        });
        s.route("/api/goods/getWeipinhui_detail", form -> {
            JsonObject goods = goods(s, form);
            if (goods == null) {
                throw new ApiServer.ApiError("404", "商品不存在");
            }
            return goods;
        });
        for (String path : picturePaths(material(s), new ArrayList<>())) {
            s.route(path, form -> picture(path));
        }
    }

    private static JsonObject material(ApiServer s) {
        return s.data().getAsJsonObject("material");
    }

    private static JsonObject goods(ApiServer s, Map<String, String> form) {
        for (JsonElement goods : material(s).getAsJsonArray("goods")) {
            if (ApiServer.string(goods.getAsJsonObject(), "goods_id").equals(form.get("goods_id"))) {
                return absolute(s, goods).getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy in which each server path ("/…") is a full URL. */
    private static JsonElement absolute(ApiServer s, JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(s.baseUrl() + element.getAsString());
        }
        JsonElement copy = element.deepCopy();
        if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : copy.getAsJsonObject().entrySet()) {
                e.setValue(absolute(s, e.getValue()));
            }
        } else if (copy.isJsonArray()) {
            for (int i = 0; i < copy.getAsJsonArray().size(); i++) {
                copy.getAsJsonArray().set(i, absolute(s, copy.getAsJsonArray().get(i)));
            }
        }
        return copy;
    }

    private static List<String> picturePaths(JsonElement element, List<String> paths) {
        if (element.isJsonPrimitive() && element.getAsString().startsWith("/material/img/")) {
            paths.add(element.getAsString());
        } else if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> picturePaths(e.getValue(), paths));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> picturePaths(e, paths));
        }
        return paths;
    }

    /** A PNG of one colour, taken from its path. */
    private static byte[] picture(String path) throws ApiServer.ApiError {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(path.hashCode() | 0x404040));
        g.fillRect(0, 0, 120, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new ApiServer.ApiError("500", String.valueOf(e));
        }
        return out.toByteArray();
    }
}
