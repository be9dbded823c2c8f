package com.by.yuquan.app.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Placeholder for issue 3's WXEntryActivity: WeChat's last answer and its SendAuth code. */
public class WXEntryActivity extends Activity {

    public static BaseResp resp;
    public static String code = "";
}
