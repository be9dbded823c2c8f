/*
 * Part of the API stand-in (see ApiServer): the goods catalogue (data "goods", "shops"), buy and
 * shop links, guess-you-like and shop lists, favourites per user, the buy check, and the pictures
 * (goods pictures and share posters, drawn as PNGs).
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class GoodApi {

    static void register(ApiServer s) {
        s.route("/api/good/getJdUri", form -> {
            JsonObject good = good(s, form.get("item_id"), "21");
            String id = ApiServer.string(good, "origin_id");
            String coupon = form.getOrDefault("coupon_url", "");
            JsonObject coupons = new JsonObject();
            coupons.addProperty("coupon_app_url", "openapp.jdmobile://virtual?item_id=" + id);
            coupons.addProperty("coupon_h5_url", coupon.isEmpty() || "null".equals(coupon) ? s.baseUrl() + "/h5/#/goods/jd/" + id : coupon);
            coupons.addProperty("redirect_type", "1");
            coupons.addProperty("applet_appId", "");
            coupons.addProperty("applet_path", "");
            JsonObject data = new JsonObject();
            data.addProperty("shortURL", s.baseUrl() + "/s/jd" + id);
            data.add("coupons", coupons);
            return data;
        });
        s.route("/api/good/collection", form -> {
            JsonObject user = s.user(form);
            good(s, form.get("origin_id"), form.get("type"));
            if (!user.has("favourites")) {
                user.add("favourites", new JsonArray());
            }
            JsonArray favourites = user.getAsJsonArray("favourites");
            JsonElement found = null;
            for (JsonElement f : favourites) {
                if (ApiServer.string(f.getAsJsonObject(), "origin_id").equals(form.get("origin_id"))) {
                    found = f;
                }
            }
            if ("1".equals(form.get("status"))) {
                if (found != null) {
                    favourites.remove(found);
                    found = null;
                } else {
                    found = new JsonObject();
                    for (Map.Entry<String, String> e : form.entrySet()) {
                        if (!e.getKey().equals("token") && !e.getKey().equals("status")) {
                            found.getAsJsonObject().addProperty(e.getKey(), e.getValue());
                        }
                    }
                    favourites.add(found);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("collectStatus", found != null ? "1" : "0");
            return data;
        });
        s.route("/api/good/getShopInfoFromId", form -> {
            for (JsonElement shop : s.data().getAsJsonArray("shops")) {
                if (ApiServer.string(shop.getAsJsonObject(), "id").equals(form.get("shop_id"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("shop_link", absolute(s, ApiServer.string(shop.getAsJsonObject(), "link")));
                    return data;
                }
            }
            throw new ApiServer.ApiError("1", "店铺不存在");
        });
        s.route("/api/good/getGuessLikeFromId", form -> {
            JsonArray same = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement g : s.data().getAsJsonArray("goods")) {
                JsonObject good = g.getAsJsonObject();
                if (!ApiServer.string(good, "origin_id").equals(form.get("origin_id"))) {
                    (ApiServer.string(good, "type").equals(form.get("type")) ? same : others).add(shown(s, good));
                }
            }
            same.addAll(others);
            return same;
        });
        s.route("/api/good/getShopGoodsList", form -> {
            JsonArray list = new JsonArray();
            for (JsonElement g : s.data().getAsJsonArray("goods")) {
                JsonObject shop = g.getAsJsonObject().getAsJsonObject("shop");
                if (shop != null && ApiServer.string(shop, "id").equals(form.get("shop_id"))) {
                    list.add(shown(s, g.getAsJsonObject()));
                }
            }
            return list;
        });
        s.route("/api/good/changeReduceMonney", form -> {
            s.user(form);
            good(s, form.get("item_id"), form.get("type"));
            JsonObject data = new JsonObject();
            data.addProperty("res", "0");
            return data;
        });
        s.http().createContext("/img/", exchange -> picture(exchange, exchange.getRequestURI().getPath(), null));
        s.http().createContext("/api/good/getShareIamge", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            picture(exchange, query.get("origin_id"), query);
        });
    }

    /** The catalogue's goods with this id (and type, when given), as the app sees it. */
    public static JsonObject good(ApiServer s, String originId, String type) throws ApiServer.ApiError {
        for (JsonElement g : s.data().getAsJsonArray("goods")) {
            JsonObject good = g.getAsJsonObject();
            if (ApiServer.string(good, "origin_id").equals(originId) && (type == null || ApiServer.string(good, "type").equals(type))) {
                return shown(s, good);
            }
        }
        throw new ApiServer.ApiError("1", "商品不存在");
    }

    private static JsonObject shown(ApiServer s, JsonObject good) {
        JsonObject copy = good.deepCopy();
        copy.addProperty("thumb", absolute(s, ApiServer.string(good, "thumb")));
        if (copy.has("extras")) {
            JsonObject extras = copy.getAsJsonObject("extras");
            extras.addProperty("coupon_url", absolute(s, ApiServer.string(extras, "coupon_url")));
        }
        return copy;
    }

    private static String absolute(ApiServer s, String path) {
        return path.startsWith("/") ? s.baseUrl() + path : path;
    }

    /** A PNG: a goods picture (a coloured square named by its path) or a poster of the query's goods. */
    private static void picture(HttpExchange exchange, String name, Map<String, String> poster) throws java.io.IOException {
        int w = 400, h = poster == null ? 400 : 600;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((String.valueOf(name).hashCode() & 255) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, w, poster == null ? h : 400);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.setColor(Color.WHITE);
        g.drawString(String.valueOf(name), 20, 60);
        if (poster != null) {
            g.fillRect(0, 400, w, 200);
            g.setColor(new Color(0xFF3B30));
            g.drawString(poster.get("coupon_price") + " (-" + poster.get("coupon_money") + ")", 20, 460);
            g.setColor(Color.GRAY);
            g.drawString("user " + poster.get("user_id") + " / sold " + poster.get("sales_num"), 20, 520);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
