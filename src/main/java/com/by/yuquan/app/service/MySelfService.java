package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MySelfService extends BaseService {

    private static MySelfService instance;

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** data is the user service agreement's HTML. */
    public void getAgreement(OnLoadListener<HashMap> listener) {
        post("/api/myself/getAgreement", listener);
    }

    /** data.secret is the privacy policy, data.service the platform rules (HTML). */
    public void getSecret(OnLoadListener<HashMap> listener) {
        post("/api/myself/getSecret", listener);
    }

    /**
     * Changes the non-empty ones of avatar (a data: URI), nickname, real name and WeChat number.
     * p4 and p5 are passed empty by every caller and not sent.
     */
    public void changeUserInfo(String avatar, String nickname, String realname, String p4, String p5, String wxNumber,
                               OnLoadListener<HashMap> listener) {
        post("/api/myself/changeUserInfo", listener, "avatar", avatar, "nickname", nickname, "realname", realname,
                "wx_number", wxNumber);
    }

    /** type "bind" (with Alipay's auth code and the real name) or "unbind"; data: alipayid, real_name. */
    public void requestBindUnbindalipay(String authCode, String realName, String type, OnLoadListener<HashMap> listener) {
        post("/api/myself/requestBindUnbindalipay", listener, "auth_code", authCode, "real_name", realName, "type", type);
    }

    /** type "bind" (with WeChat's SendAuth code) or "unbind". */
    public void requestBindUnbindWx(String wxCode, String type, OnLoadListener<HashMap> listener) {
        post("/api/myself/requestBindUnbindWx", listener, "code", wxCode, "type", type);
    }

    /** data: if_show_user, if_show_order ("1" = shown). */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post("/api/myself/getPrivacySettings", listener);
    }

    /** Hides (or shows) the user's info (type "user") or orders (type "order"). */
    public void setPrivacySettings(String type, boolean hide, OnLoadListener<HashMap> listener) {
        post("/api/myself/setPrivacySettings", listener, "type", type, "hide", String.valueOf(hide));
    }

    /** data: notice ("1" = notifications on). */
    public void getNoticeSettings(OnLoadListener<HashMap> listener) {
        post("/api/myself/getNoticeSettings", listener);
    }

    public void setNoticeSettings(boolean open, OnLoadListener<HashMap> listener) {
        post("/api/myself/setNoticeSettings", listener, "open", String.valueOf(open));
    }

    /** Sets the pay password with the SMS code (type "paypwd"). */
    public void setPayPassword(String smsCode, String password, OnLoadListener<HashMap> listener) {
        post("/api/myself/setPayPassword", listener, "code", smsCode, "password", password);
    }

    /** Deletes the account, with the SMS code (type "cancellation"). */
    public void accountCancellation(String smsCode, OnLoadListener<HashMap> listener) {
        post("/api/myself/accountCancellation", listener, "code", smsCode);
    }

    /**
     * Reports a fresh login to the invitation system; data is the user, with invite_code and pay_password
     * ("1" when set), which are kept in the prefs INVITE_CODE and PAY_PASSWORD.
     */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("/api/myself/postInvitationData", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                SharedPreferencesUtils.put(context, "INVITE_CODE", String.valueOf(data.get("invite_code")));
                SharedPreferencesUtils.put(context, "PAY_PASSWORD", String.valueOf(data.get("pay_password")));
                if (listener != null) {
                    listener.success(msg);
                }
            }

            @Override
            public void fail(HashMap msg) {
                if (listener != null) {
                    listener.fail(msg);
                }
            }
        });
    }

    /** data: monthtotal and total, the user's order counts this month and in all. */
    public void getOrders(OnLoadListener<HashMap> listener) {
        post("/api/myself/getOrders", listener);
    }

    /** data: one page (1-based) of the user's withdrawals: title, money, status, created_at. */
    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        post("/api/myself/withdrawList_userMoney", listener, "page", String.valueOf(page));
    }

    /** Binds the Alipay account the withdrawals go to, confirmed by an "update" SMS code. */
    public void bind_info_zfb(String realName, String alipay, String code, OnLoadListener<HashMap> listener) {
        post("/api/myself/bind_info_zfb", listener, "real_name", realName, "alipay", alipay, "code", code);
    }

    /** data: the profit figures, in all and per platform (tb, jd, pdd). */
    public void getProfit(OnLoadListener<HashMap> listener) {
        post("/api/myself/getProfit", listener);
    }

    /** data: balances (money, credit3, pending_credit3), the withdrawal accounts and rules. */
    public void getWithdrawInfo(OnLoadListener<HashMap> listener) {
        post("/api/myself/getWithdrawInfo", listener);
    }

    /** Withdraws money (type alipay or wechat) or 积分宝 points (type jifenbao). */
    public void withdraw(String money, String type, OnLoadListener<HashMap> listener) {
        post("/api/myself/withdraw", listener, "money", money, "type", type);
    }

    /** data: one page of the operator's commissions, in the withdrawal records' shape. */
    public void fanyongList(int page, OnLoadListener<HashMap> listener) {
        post("/api/myself/fanyongList", listener, "page", String.valueOf(page));
    }

    /** data: one page of the user's exchange records, in the withdrawal records' shape. */
    public void exchangeRecord(int page, OnLoadListener<HashMap> listener) {
        post("/api/myself/exchangeRecord", listener, "page", String.valueOf(page));
    }

    /** data: the user's level, growth, the next level and the goods tabs of the equity centre. */
    public void getEquityInfo(OnLoadListener<HashMap> listener) {
        post("/api/myself/getEquityInfo", listener);
    }

    /** data: the goods of one equity-centre tab. */
    public void getEquityGoods(String cate, OnLoadListener<HashMap> listener) {
        post("/api/myself/getEquityGoods", listener, "cate", cate);
    }

    /** Raises the user one level when their growth reaches it. */
    public void upgradeLevel(OnLoadListener<HashMap> listener) {
        post("/api/myself/upgradeLevel", listener);
    }

    /** data: openday, opentime and wechat of the customer service. */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post("/api/myself/user_service_qrcode", listener);
    }

    /** data: img (poster URLs), downloadUrl, appDownLogo, appDownDesc, appDownTitle, appDownRules. */
    public void getInvitationInfo(OnLoadListener<HashMap> listener) {
        post("/api/myself/getInvitationInfo", listener);
    }

    /** data: all, direct, indirect (counts), list (the fans of type 0 all / 1 direct / 2 indirect matching keyword), referrer. */
    public void userTeam(String type, String keyword, OnLoadListener<HashMap> listener) {
        post("/api/myself/userTeam", listener, "type", type, "keyword", keyword);
    }

    /** data: info (nickname, mobile, lv, created_at, wx, avatar), fans, order, money1..money4 of one fan. */
    public void userTeamInfo(String uid, OnLoadListener<HashMap> listener) {
        post("/api/myself/userTeamInfo", listener, "uid", uid);
    }
}
