package com.by.yuquan.app.jpush;

import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.login.MyLoginMobileActivity;

import java.util.ArrayList;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * JPush one-click login and binding, and the push tags and alias of the signed-in user (this
 * build has no push service to give them to). When one-click login is not available
 * (JVerificationInterface.checkVerifyEnable), login and binding go to the SMS screen.
 */
public class JpushLoginUtils {

    private static JpushLoginUtils instance;
    private Context context;

    public static synchronized JpushLoginUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JpushLoginUtils();
        }
        instance.context = context;
        return instance;
    }

    /** The screen that the next one-click flow starts from. */
    public void resetContext(Context context) {
        this.context = context;
    }

    /** One-click login; without it, the SMS login screen. */
    public void login_jpush() {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            context.startActivity(new Intent(context, MyLoginMobileActivity.class));
        }
    }

    /**
     * Binds a mobile to the account of token by one-click; without it, the SMS screen binds it
     * (mustBindMobile "1": a WeChat account that has no session yet, so its token goes along).
     */
    public void bindPhone_jpush(String mustBindMobile, String token) {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            Intent intent = new Intent(context, MyLoginMobileActivity.class);
            intent.putExtra("isAllowJump", false);
            intent.putExtra("isBind", true);
            if ("1".equals(mustBindMobile)) {
                intent.putExtra("WxIntoToken", token);
            }
            context.startActivity(intent);
        }
    }

    public void setJpushTags(ArrayList<String> tags) {
    }

    public void setAlias(String alias) {
    }

    /** Closes the one-click login page: none is open without one-click login. */
    public void closeJpushLogin() {
    }

    /** Logout: no push tags or alias to drop. */
    public void exit() {
    }
}
