/*
 * Part of the API stand-in (see ApiServer): SMS codes (random, per mobile and purpose, expiring,
 * single use; "sent" by printing them as an SMS gateway would), mobile login and binding,
 * registration, password reset, the user's own data, and WeChat's OAuth: a code that WeChat
 * (wechatAuthorize) gave out is exchanged once for its WeChat identity.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.UUID;

public class LoginApi {

    private static final long SMS_VALID_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer s) {
        s.route("/api/login/getSmsCode", form -> {
            String mobile = form.get("mobile");
            String type = form.get("type");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new ApiServer.ApiError("1", "手机号格式错误");
            }
            if ("register".equals(type) && s.userByMobile(mobile) != null) {
                throw new ApiServer.ApiError("1", "该手机号已注册");
            }
            if ("reset".equals(type) && s.userByMobile(mobile) == null) {
                throw new ApiServer.ApiError("1", "该手机号未注册");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("type", type);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("expires", String.valueOf(System.currentTimeMillis() + SMS_VALID_MS));
            inbox(s, mobile).add(sms);
            System.out.println("[SMS to " + mobile + "] 您的验证码是 " + ApiServer.string(sms, "code") + "（" + type + "），5分钟内有效。");
            return new JsonObject();
        });
        s.route("/api/login/mobileLogin", form -> {
            String mobile = form.get("mobile");
            JsonObject user = s.userByMobile(mobile);
            JsonObject inviter = user == null ? inviter(s, form.get("invite_code")) : null;
            useCode(s, mobile, "login", form.get("code"));
            if (user == null) {
                user = newUser(s, mobile, inviter, "用户" + mobile.substring(mobile.length() - 4));
            }
            s.issueToken(user);
            return session(user);
        });
        s.route("/api/login/bindMobile", form -> {
            String wxToken = form.get("wx_token");
            JsonObject user = s.user(wxToken == null || wxToken.isEmpty() ? form : Collections.singletonMap("token", wxToken));
            String mobile = form.get("mobile");
            JsonObject owner = s.userByMobile(mobile);
            if (owner != null && owner != user) {
                throw new ApiServer.ApiError("1", "该手机号已绑定其他账号");
            }
            useCode(s, mobile, "bind", form.get("code"));
            user.addProperty("mobile", mobile);
            return session(user);
        });
        s.route("/api/login/myWxLogin", form -> {
            JsonElement identity = s.data().has("wechat_codes") ? s.data().getAsJsonObject("wechat_codes").remove(String.valueOf(form.get("code"))) : null;
            if (identity == null) {
                throw new ApiServer.ApiError("1", "微信授权已失效，请重新登录");
            }
            String openid = ApiServer.string(identity.getAsJsonObject(), "openid");
            JsonObject user = null;
            for (JsonElement u : s.data().getAsJsonArray("users")) {
                if (openid.equals(ApiServer.string(u.getAsJsonObject(), "wechat_openid"))) {
                    user = u.getAsJsonObject();
                }
            }
            if (user == null) {
                user = newUser(s, "", null, ApiServer.string(identity.getAsJsonObject(), "nickname"));
                user.addProperty("wechat_openid", openid);
            }
            s.issueToken(user);
            JsonObject answer = session(user);
            // An account without a mobile must bind one before it gets a session.
            answer.addProperty("mustBindMobile", ApiServer.string(user, "mobile").isEmpty() ? "1" : "0");
            return answer;
        });
        s.route("/api/login/register", form -> {
            String mobile = form.get("mobile");
            if (s.userByMobile(mobile) != null) {
                throw new ApiServer.ApiError("1", "该手机号已注册");
            }
            JsonObject inviter = inviter(s, form.get("invite_code"));
            useCode(s, mobile, "register", form.get("code"));
            newUser(s, mobile, inviter, "用户" + mobile.substring(mobile.length() - 4)).addProperty("password", form.get("password"));
            return new JsonObject();
        });
        s.route("/api/login/reSetPWD", form -> {
            JsonObject user = s.userByMobile(form.get("mobile"));
            if (user == null) {
                throw new ApiServer.ApiError("1", "该手机号未注册");
            }
            useCode(s, form.get("mobile"), "reset", form.get("code"));
            user.addProperty("password", form.get("password"));
            return new JsonObject();
        });
        s.route("/api/login/getUserInfo", form -> session(s.user(form)));
        s.route("/api/myself/postInvitationData", form -> ApiServer.publicUser(s.user(form)));
    }

    /** The code of the latest SMS sent to mobile, as its owner reads it on the phone; null if none. */
    public static String lastSmsCode(String mobile) {
        ApiServer s = ApiServer.shared();
        synchronized (s) {
            JsonArray inbox = inbox(s, mobile);
            return inbox.size() == 0 ? null : ApiServer.string(inbox.get(inbox.size() - 1).getAsJsonObject(), "code");
        }
    }

    /**
     * WeChat's part: the WeChat user openid (nickname) allows the app's login; returns the one-time
     * code that WeChat hands the app, which the server exchanges for this identity.
     */
    public static String wechatAuthorize(String openid, String nickname) {
        ApiServer s = ApiServer.shared();
        synchronized (s) {
            if (!s.data().has("wechat_codes")) {
                s.data().add("wechat_codes", new JsonObject());
            }
            // Codes made here are kept until they are exchanged and never expire, whereas WeChat's
            // own OAuth codes lapse within minutes if they go unused.
            String code = UUID.randomUUID().toString().replace("-", "");
            JsonObject identity = new JsonObject();
            identity.addProperty("openid", openid);
            identity.addProperty("nickname", nickname);
            s.data().getAsJsonObject("wechat_codes").add(code, identity);
            return code;
        }
    }

    private static JsonArray inbox(ApiServer s, String mobile) {
        if (!s.data().has("sms")) {
            s.data().add("sms", new JsonObject());
        }
        JsonObject sms = s.data().getAsJsonObject("sms");
        if (!sms.has(mobile)) {
            sms.add(mobile, new JsonArray());
        }
        return sms.getAsJsonArray(mobile);
    }

    /** Checks the latest code sent to mobile for type and uses it up. */
    static void useCode(ApiServer s, String mobile, String type, String code) throws ApiServer.ApiError {
        JsonArray inbox = inbox(s, String.valueOf(mobile));
        for (int i = inbox.size() - 1; i >= 0; i--) {
            JsonObject sms = inbox.get(i).getAsJsonObject();
            if (ApiServer.string(sms, "type").equals(type)) {
                if (!ApiServer.string(sms, "code").equals(code)) {
                    break;
                }
                inbox.remove(i);
                if (Long.parseLong(ApiServer.string(sms, "expires")) < System.currentTimeMillis()) {
                    throw new ApiServer.ApiError("1", "验证码已过期，请重新获取");
                }
                return;
            }
        }
        throw new ApiServer.ApiError("1", "验证码错误");
    }

    /** The user whose invite code this is; null for none; an unknown code is an error. */
    private static JsonObject inviter(ApiServer s, String inviteCode) throws ApiServer.ApiError {
        if (inviteCode == null || inviteCode.isEmpty()) {
            return null;
        }
        for (JsonElement u : s.data().getAsJsonArray("users")) {
            if (inviteCode.equalsIgnoreCase(ApiServer.string(u.getAsJsonObject(), "invite_code"))) {
                return u.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError("1", "邀请码不存在");
    }

    private static JsonObject newUser(ApiServer s, String mobile, JsonObject inviter, String nickname) {
        int id = 1000;
        for (JsonElement u : s.data().getAsJsonArray("users")) {
            id = Math.max(id, Integer.parseInt(ApiServer.string(u.getAsJsonObject(), "id")));
        }
        id++;
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("nickname", nickname);
        user.addProperty("realname", "");
        user.addProperty("avatar", "");
        user.addProperty("invite_code", "YQ" + id);
        user.addProperty("referrer", inviter == null ? "" : ApiServer.string(inviter, "id"));
        user.addProperty("biz_id", "0");
        user.addProperty("wechat_openid", "");
        user.addProperty("withdraw_to", "");
        user.addProperty("token", "");
        ProfitApi.openAccount(user);
        s.data().getAsJsonArray("users").add(user);
        return user;
    }

    /** The login answer: the user as the app sees it, with uid and the session token. */
    private static JsonObject session(JsonObject user) {
        JsonObject answer = ApiServer.publicUser(user);
        answer.addProperty("uid", ApiServer.string(user, "id"));
        answer.addProperty("token", ApiServer.string(user, "token"));
        return answer;
    }
}
