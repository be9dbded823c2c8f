/*
 * Part of the API stand-in (see ApiServer): the goods catalogue (data "goods", "shops"), buy and
 * shop links, guess-you-like and shop lists, favourites per user, the buy check, the Taobao/PDD
 * goods details (comments and detail pages from "goods_details", shop scores from "shop_scores"),
 * share texts with 淘口令, the Taobao authorisation flag, and the pictures (goods pictures and share
 * posters, drawn as PNGs).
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
            JsonObject shop = shop(s, form.get("shop_id"));
            if (shop == null) {
                throw new ApiServer.ApiError("1", "店铺不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("shop_link", absolute(s, ApiServer.string(shop, "link")));
            return data;
        });
        s.route("/api/good/getGoodsInfoFromId", form -> detail(s, good(s, form.get("origin_id"), "11")));
        s.route("/api/good/getGoods_pdd_DetailFromId", form -> detail(s, good(s, form.get("goods_id"), "31")));
        s.route("/api/good/getTaoBaoGoodsShare", form -> {
            JsonObject text = new JsonObject();
            text.addProperty("title", form.get("title"));
            text.addProperty("price", "【原价】" + form.get("origin_price") + "元");
            text.addProperty("zk_price", "【券后价】" + form.get("coupon_price") + "元");
            text.addProperty("commission_money", "【预估收益】" + form.get("commission_money") + "元");
            text.addProperty("download_url", "【下载APP】" + s.baseUrl() + ApiServer.string(s.data().getAsJsonObject("version"), "url"));
            text.addProperty("coupon_url", "【领券链接】" + form.get("coupon_url"));
            String pwd = form.getOrDefault("tbk_pwd", "");
            pwd = pwd.isEmpty() || "null".equals(pwd) ? pwd(form.get("origin_id"), form.get("type")) : pwd;
            text.addProperty("pwd", pwd.isEmpty() ? "" : "【淘口令】" + pwd);
            String desc = form.getOrDefault("description", "");
            text.addProperty("desc", desc.isEmpty() || "null".equals(desc) ? "" : "【推荐理由】" + desc);
            return text;
        });
        s.route("/api/good/getTbAuth", form -> {
            String auth = ApiServer.string(s.user(form), "if_auth_taobao");
            JsonObject data = new JsonObject();
            data.addProperty("if_auth_taobao", auth.isEmpty() ? "1" : auth);
            return data;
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
            Map<String, String> query = ApiServer.form(String.valueOf(exchange.getRequestURI().getRawQuery()));
            picture(exchange, query.get("origin_id"), query);
        });
    }

    /** The catalogue's goods with this id (and type, when given; Taobao's 11 covers Tmall's 12), as the app sees it. */
    public static JsonObject good(ApiServer s, String originId, String type) throws ApiServer.ApiError {
        for (JsonElement g : s.data().getAsJsonArray("goods")) {
            JsonObject good = g.getAsJsonObject();
            String t = ApiServer.string(good, "type");
            if (ApiServer.string(good, "origin_id").equals(originId) && (type == null || t.equals(type) || "11".equals(type) && "12".equals(t))) {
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

    private static JsonObject shop(ApiServer s, String id) {
        for (JsonElement shop : s.data().getAsJsonArray("shops")) {
            if (ApiServer.string(shop.getAsJsonObject(), "id").equals(id)) {
                return shop.getAsJsonObject();
            }
        }
        return null;
    }

    /** The 淘口令 of a Taobao/Tmall goods, made from its id; none for other platforms. */
    private static String pwd(String originId, String type) {
        return "11".equals(type) || "12".equals(type) ? "￥" + Integer.toString(String.valueOf(originId).hashCode() & 0x7fffffff, 36).toUpperCase() + "￥" : "";
    }

    /**
     * The goods with what its detail page shows: buy links (shortURL, coupons), 淘口令, comments
     * (rate), shop card (shopName, shopIcon, shopUrl, score) and detail pages; pictures are given
     * without a scheme ("//host/path"), as Taobao gives them.
     */
    private static JsonObject detail(ApiServer s, JsonObject good) {
        String id = ApiServer.string(good, "origin_id");
        String type = ApiServer.string(good, "type");
        String host = s.baseUrl().substring("http:".length());
        JsonObject coupons = new JsonObject();
        String coupon = good.has("extras") ? ApiServer.string(good.getAsJsonObject("extras"), "coupon_url") : ApiServer.string(good, "coupon_url");
        coupons.addProperty("coupon_app_url", ("31".equals(type) ? "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=" : "taobao://item.taobao.com/item.htm?id=") + id);
        coupons.addProperty("coupon_h5_url", coupon.isEmpty() ? s.baseUrl() + "/h5/#/goods/" + id : coupon);
        coupons.addProperty("redirect_type", "1");
        coupons.addProperty("applet_appId", "");
        coupons.addProperty("applet_path", "");
        good.add("coupons", coupons);
        good.addProperty("shortURL", s.baseUrl() + "/s/" + id);
        good.addProperty("coupon_url", s.baseUrl() + "/s/" + id);
        if (!good.has("tbk_pwd")) {
            good.addProperty("tbk_pwd", pwd(id, type));
        }
        JsonObject more = s.data().has("goods_details") ? s.data().getAsJsonObject("goods_details").getAsJsonObject(id) : null;
        JsonArray comments = new JsonArray();
        JsonArray pages = new JsonArray();
        if (more != null) {
            for (JsonElement c : more.getAsJsonArray("comments")) {
                JsonObject comment = c.getAsJsonObject().deepCopy();
                comment.addProperty("headPic", host + ApiServer.string(comment, "headPic"));
                JsonArray images = new JsonArray();
                for (JsonElement image : comment.getAsJsonArray("images")) {
                    images.add(host + image.getAsString());
                }
                comment.add("images", images);
                comments.add(comment);
            }
            for (JsonElement page : more.getAsJsonArray("pages")) {
                pages.add("<img>" + host + page.getAsString() + "</img>");
            }
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("totalCount", more == null ? "0" : ApiServer.string(more, "totalCount"));
        rate.add("rateList", comments);
        good.add("rate", rate);
        good.add("pages", pages);
        String shopId = ApiServer.string(good.getAsJsonObject("shop"), "id");
        JsonObject shop = shop(s, shopId);
        good.addProperty("shopName", ApiServer.string(good.getAsJsonObject("shop"), "title"));
        good.addProperty("shopIcon", s.baseUrl() + "/img/shop/" + shopId + ".png");
        good.addProperty("shopUrl", shop == null ? "" : absolute(s, ApiServer.string(shop, "link")));
        JsonObject scores = s.data().getAsJsonObject("shop_scores");
        good.add("score", scores != null && scores.has(shopId) ? scores.get(shopId).deepCopy() : new JsonArray());
        return good;
    }

    private static String absolute(ApiServer s, String path) {
        return path.startsWith("/") ? s.baseUrl() + path : path;
    }

    /** A PNG: a picture (a coloured square named by its path) or a poster of the query's goods. */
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
