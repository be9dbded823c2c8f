/*
 * Copies a string to the system clipboard as a plain-text clip labelled "text", replacing whatever
 * primary clip was there before.
 */
package com.by.yuquan.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /** Puts the text on the system clipboard. */
    public static void copeValue(Context context, String value) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", value));
    }
}
