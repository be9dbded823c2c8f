/*
 * Singleton that asks ConfigService for the latest version and compares its dotted name with the
 * installed one through compare. On success the optional handler is notified first; only for a
 * user-initiated check does it then show a "no update" toast or a CommomDialog whose confirm opens
 * the data's url. On failure the server's msg is toasted, again only for user-initiated checks.
 */
package com.by.yuquan.app.base.appupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Compares the server's latest version with this app's. The handler, if given, gets 0 (a newer
 * one exists) or 201 (none). A user-initiated check offers the newer version's note and opens its
 * download address, or says there is none.
 */
public class UpdateAppUtil {

    private static UpdateAppUtil instance;
    private Context context;

    public static synchronized UpdateAppUtil getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateAppUtil();
        }
        // Each getInstance call replaces the stored context, so the most recent caller's context
        // is the one used.
        instance.context = context;
        return instance;
    }

    public void updateApp(boolean userInitiated, Handler handler) {
        // Held in a local so the callback keeps this context even if a later getInstance call
        // replaces the field before the answer arrives.
        Context ctx = context;
        ConfigService.getInstance(ctx).getAppVersion(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                // The server's version must be strictly greater; equal versions count as no update
                // and send 201.
                boolean newer = compare(String.valueOf(data.get("version")), AppUtils.getVerName(ctx)) > 0;
                if (handler != null) {
                    handler.sendEmptyMessage(newer ? 0 : 201);
                }
                if (!userInitiated) {
                    return;
                }
                if (!newer) {
                    ToastUtils.showCenter(ctx, "暂无更新");
                    return;
                }
                new CommomDialog(ctx, R.style.dialog, String.valueOf(data.get("note")), (dialog, confirm) -> {
                    dialog.dismiss();
                    if (confirm) {
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(data.get("url")))));
                    }
                }).setTitle("发现新版本 " + data.get("version")).show();
            }

            @Override
            public void fail(HashMap msg) {
                if (userInitiated) {
                    ToastUtils.showCenter(ctx, String.valueOf(msg.get("msg")));
                }
            }
        });
    }

    /** Compares dotted version names part by part, as numbers. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0"; a part that is not a number
            // also counts as 0.
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                // Parts compare as numbers, not text: "1.10" against "1.9" compares 10 with 9 and
                // returns 1.
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
