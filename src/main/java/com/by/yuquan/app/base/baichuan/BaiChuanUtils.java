package com.by.yuquan.app.base.baichuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

/**
 * Taobao (Alibaba Baichuan) helpers. There is no Baichuan SDK here: the channel authorisation
 * page opens in the app's own web view.
 */
public class BaiChuanUtils {

    private static BaiChuanUtils instance;
    private Context context;

    public static synchronized BaiChuanUtils getInstance(Context context) {
        if (instance == null) {
            instance = new BaiChuanUtils();
        }
        instance.context = context;
        return instance;
    }

    /** Opens the OAuth page (a path is taken under the H5 address). */
    public void auth(String url) {
        Intent intent = new Intent(context, AutoWebViewActivity1.class);
        intent.putExtra("url", url.startsWith("http") ? url : Url.getInstance().BASE_HTML_URL + url);
        intent.putExtra("title", "淘宝授权");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
