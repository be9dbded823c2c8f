/*
 * Static helpers for the status bar of an activity's window: colour and height.
 */
package com.by.yuquan.app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/** The status bar: its colour and height. */
public class BarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        // The window must draw the system bar backgrounds for setStatusBarColor to show, so the
        // flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // The height is the system status_bar_height dimension in pixels, or 0 when the platform
        // does not define it.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
