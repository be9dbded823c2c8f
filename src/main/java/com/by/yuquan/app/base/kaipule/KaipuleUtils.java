package com.by.yuquan.app.base.kaipule;

import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.webview.AutoWebViewActivity1;

/**
 * Opens JD links. The JD (Kepler) SDK that would hand them to the JD app cannot be had here, so a
 * link opens in the app's own web view.
 */
public class KaipuleUtils {

    private final Context context;

    private KaipuleUtils(Context context) {
        this.context = context;
    }

    public static KaipuleUtils getInstance(Context context) {
        return new KaipuleUtils(context);
    }

    public void openUrlToApp(String url) {
        Intent intent = new Intent(context, AutoWebViewActivity1.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
