/*
 * Part of the API stand-in (see ApiServer): the 我的 page's money. The user record holds the
 * balances (money, credit3 = 积分宝), the profit figures and the level; the lists orders,
 * withdrawals, commissions and exchanges hold rows per user ("uid").
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ProfitApi {

    private static final int PAGE_SIZE = 10;

    static void register(ApiServer s) {
        s.route("/api/myself/getOrders", form -> {
            String uid = ApiServer.string(s.user(form), "id");
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            int total = 0;
            int monthTotal = 0;
            for (JsonObject order : rows(s, "orders", uid)) {
                total++;
                monthTotal += ApiServer.string(order, "created_at").startsWith(month) ? 1 : 0;
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("monthtotal", String.valueOf(monthTotal));
            counts.addProperty("total", String.valueOf(total));
            return counts;
        });
        s.route("/api/myself/withdrawList_userMoney", form -> page(s, "withdrawals", form));
        s.route("/api/myself/fanyongList", form -> page(s, "commissions", form));
        s.route("/api/myself/exchangeRecord", form -> page(s, "exchanges", form));
        s.route("/api/myself/bind_info_zfb", form -> {
            JsonObject user = s.user(form);
            String realName = form.getOrDefault("real_name", "");
            String alipay = form.getOrDefault("alipay", "");
            if (realName.isEmpty() || alipay.isEmpty()) {
                throw new ApiServer.ApiError("1", "请填写姓名和支付宝账号");
            }
            LoginApi.useCode(s, ApiServer.string(user, "mobile"), "update", form.get("code"));
            user.addProperty("withdraw_to", alipay);
            user.addProperty("realname", realName);
            JsonObject bound = new JsonObject();
            bound.addProperty("alipayid", alipay);
            bound.addProperty("real_name", realName);
            return bound;
        });
        s.route("/api/myself/getProfit", form -> {
            JsonObject user = s.user(form);
            JsonObject profit = user.getAsJsonObject("profit").deepCopy();
            profit.addProperty("credit3", ApiServer.string(user, "credit3"));
            profit.addProperty("sum_price", ApiServer.string(user, "sum_payment"));
            double withdrawn = 0;
            for (JsonObject row : rows(s, "withdrawals", ApiServer.string(user, "id"))) {
                withdrawn += "jifenbao".equals(ApiServer.string(row, "type")) ? 0 : Double.parseDouble(ApiServer.string(row, "money"));
            }
            profit.addProperty("withdraw", money(withdrawn));
            return profit;
        });
        s.route("/api/myself/getWithdrawInfo", form -> withdrawInfo(s, s.user(form)));
        s.route("/api/myself/withdraw", form -> {
            JsonObject user = s.user(form);
            String type = form.getOrDefault("type", "");
            String balanceKey = "jifenbao".equals(type) ? "credit3" : "money";
            double amount;
            try {
                amount = Double.parseDouble(form.get("money"));
            } catch (Exception e) {
                amount = 0;
            }
            if (amount <= 0) {
                throw new ApiServer.ApiError("1", "请输入正确的提现金额");
            }
            double balance = Double.parseDouble(ApiServer.string(user, balanceKey));
            if (amount > balance) {
                throw new ApiServer.ApiError("1", "可提现金额不足");
            }
            if ("wechat".equals(type) ? ApiServer.string(user, "wechat_openid").isEmpty() : ApiServer.string(user, "withdraw_to").isEmpty()) {
                throw new ApiServer.ApiError("1", "wechat".equals(type) ? "请先绑定微信" : "请先绑定支付宝");
            }
            user.addProperty(balanceKey, money(balance - amount));
            JsonObject row = new JsonObject();
            row.addProperty("uid", ApiServer.string(user, "id"));
            row.addProperty("type", type);
            row.addProperty("title", "jifenbao".equals(type) ? "积分宝提现" : "wechat".equals(type) ? "提现到微信" : "提现到支付宝");
            row.addProperty("money", money(amount));
            row.addProperty("status", "审核中");
            row.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.data().getAsJsonArray("withdrawals").add(row);
            return withdrawInfo(s, user);
        });
        s.route("/api/myself/getEquityInfo", form -> equityInfo(s, s.user(form)));
        s.route("/api/myself/getEquityGoods", form -> {
            JsonArray goods = new JsonArray();
            for (JsonElement good : s.data().getAsJsonArray("equity_goods")) {
                if (ApiServer.string(good.getAsJsonObject(), "cate").equals(form.get("cate"))) {
                    goods.add(good);
                }
            }
            return goods;
        });
        s.route("/api/myself/upgradeLevel", form -> {
            JsonObject user = s.user(form);
            JsonObject next = nextLevel(s, user);
            if (next == null) {
                throw new ApiServer.ApiError("1", "已是最高等级");
            }
            int lack = Integer.parseInt(ApiServer.string(next, "growth")) - Integer.parseInt(ApiServer.string(user, "growth"));
            if (lack > 0) {
                throw new ApiServer.ApiError("1", "成长值不足，还差" + lack);
            }
            user.addProperty("level", ApiServer.string(next, "level"));
            user.addProperty("lv", ApiServer.string(next, "name"));
            user.addProperty("isTopLevel", nextLevel(s, user) == null ? "1" : "0");
            return equityInfo(s, user);
        });
    }

    /** A new user's money: nothing yet, at the first level. */
    static void openAccount(JsonObject user) {
        for (String key : new String[]{"money", "credit3", "sum_payment", "today_payment_share", "thismonth_payment", "last_month_receiving", "last_month_Settlement"}) {
            user.addProperty(key, "0.00");
        }
        user.addProperty("lv", "会员");
        user.addProperty("level", "1");
        user.addProperty("growth", "0");
        user.addProperty("isTopLevel", "0");
        user.addProperty("settle_day", "20");
        JsonObject profit = new JsonObject();
        profit.addProperty("unliquidated", "0.00");
        for (String platform : new String[]{"tb", "jd", "pdd"}) {
            JsonObject figures = new JsonObject();
            for (String key : new String[]{"sum_price", "last_month_Settlement", "thismonth_settlement", "last_month_payment", "today_payment", "today_payment_share", "yesterday_payment", "yesterday_share"}) {
                figures.addProperty(key, "0.00");
            }
            profit.add(platform, figures);
        }
        user.add("profit", profit);
    }

    private static JsonObject withdrawInfo(ApiServer s, JsonObject user) {
        JsonObject info = s.data().getAsJsonObject("withdraw").deepCopy();
        for (String key : new String[]{"money", "credit3", "withdraw_to", "realname"}) {
            info.addProperty(key, ApiServer.string(user, key));
        }
        info.addProperty("wx_bind", ApiServer.string(user, "wechat_openid").isEmpty() ? "0" : "1");
        double pending = 0;
        for (JsonObject row : rows(s, "withdrawals", ApiServer.string(user, "id"))) {
            if ("jifenbao".equals(ApiServer.string(row, "type")) && "审核中".equals(ApiServer.string(row, "status"))) {
                pending += Double.parseDouble(ApiServer.string(row, "money"));
            }
        }
        info.addProperty("pending_credit3", money(pending));
        return info;
    }

    private static JsonObject equityInfo(ApiServer s, JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"nickname", "avatar", "lv", "level", "growth", "isTopLevel"}) {
            info.addProperty(key, ApiServer.string(user, key));
        }
        JsonObject next = nextLevel(s, user);
        info.addProperty("next_lv", next == null ? "" : ApiServer.string(next, "name"));
        info.addProperty("next_growth", next == null ? ApiServer.string(user, "growth") : ApiServer.string(next, "growth"));
        info.add("tabs", s.data().getAsJsonArray("equity_tabs"));
        return info;
    }

    /** The level after the user's, or null at the top. */
    private static JsonObject nextLevel(ApiServer s, JsonObject user) {
        for (JsonElement level : s.data().getAsJsonArray("levels")) {
            if (Integer.parseInt(ApiServer.string(level.getAsJsonObject(), "level")) == Integer.parseInt(ApiServer.string(user, "level")) + 1) {
                return level.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page (form "page", 1-based) of the user's rows of a list, newest first. */
    private static JsonArray page(ApiServer s, String list, Map<String, String> form) throws ApiServer.ApiError {
        List<JsonObject> mine = rows(s, list, ApiServer.string(s.user(form), "id"));
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        JsonArray answer = new JsonArray();
        for (int i = mine.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && answer.size() < PAGE_SIZE; i--) {
            answer.add(mine.get(i));
        }
        return answer;
    }

    private static List<JsonObject> rows(ApiServer s, String list, String uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement row : s.data().getAsJsonArray(list)) {
            if (uid.equals(ApiServer.string(row.getAsJsonObject(), "uid"))) {
                mine.add(row.getAsJsonObject());
            }
        }
        return mine;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
