/*
 * Part of the API stand-in (see ApiServer): the invitation page (posters, download link with the
 * user's invite code, rules), the poster pictures themselves, and the customer service contact.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

class InviteApi {

    private static final Color[] COLORS = {new Color(0xE53935), new Color(0x1E88E5), new Color(0x43A047)};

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
        String[] pictures = {"/img/invite-1.png", "/img/invite-2.png", "/img/logo.png"};
        for (int i = 0; i < pictures.length; i++) {
            String label = pictures[i].substring(5, pictures[i].length() - 4);
            Color color = COLORS[i];
            s.route(pictures[i], form -> picture(label, color));
        }
    }

    /** A poster: a solid colour with its name written on it, as PNG bytes. */
    private static byte[] picture(String label, Color color) {
        BufferedImage image = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 360, 480);
        g.setColor(Color.WHITE);
        g.drawString(label, 20, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
