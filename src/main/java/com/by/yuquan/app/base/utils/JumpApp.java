package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.by.yuquan.app.webview.AutoWebViewActivity1;

/**
 * Opens a goods link: the shop app's link when an installed app can take it, else the H5 link in
 * the app's web view.
 */
public class JumpApp {

    private final Context context;

    private JumpApp(Context context) {
        this.context = context;
    }

    public static JumpApp getInstance(Context context) {
        return new JumpApp(context);
    }

    public void openApp(String redirectType, String appKey, String appUrl, String h5Url, String appletAppId, String appletPath) {
        if (!TextUtils.isEmpty(appUrl) && !"null".equals(appUrl)) {
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            if (app.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(app);
                return;
            }
        }
        if (!TextUtils.isEmpty(h5Url) && !"null".equals(h5Url)) {
            Intent intent = new Intent(context, AutoWebViewActivity1.class);
            intent.putExtra("url", h5Url);
            context.startActivity(intent);
        }
    }
}
