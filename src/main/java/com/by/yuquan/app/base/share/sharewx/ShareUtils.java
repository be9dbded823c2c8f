package com.by.yuquan.app.base.share.sharewx;

import android.content.Context;

import com.by.yuquan.app.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat Open SDK handle, registered with the app's WeChat app id.
 */
public class ShareUtils {

    private static ShareUtils instance;
    private final IWXAPI wxapi;

    private ShareUtils(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        wxapi = WXAPIFactory.createWXAPI(context, appId, true);
        wxapi.registerApp(appId);
    }

    public static synchronized ShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtils(context.getApplicationContext());
        }
        return instance;
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    /** Whether WeChat is installed (and really is WeChat: the SDK checks its signature). */
    public boolean isWeiXinAppInstall() {
        return wxapi.isWXAppInstalled();
    }
}
