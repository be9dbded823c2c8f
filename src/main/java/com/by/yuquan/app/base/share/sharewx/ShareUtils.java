package com.by.yuquan.app.base.share.sharewx;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Placeholder for issue 3's ShareUtils. */
public class ShareUtils {

    private static ShareUtils instance;
    private Context context;

    public static synchronized ShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtils();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public IWXAPI getWxapi() {
        return WXAPIFactory.createWXAPI(context, "");
    }

    public boolean isWeiXinAppInstall() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
