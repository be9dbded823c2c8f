/*
 * Reads screen size and density from the display metrics of the application context, fetching them
 * fresh on each call, and converts dp values to pixels.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenTools {

    private final Context context;

    private ScreenTools(Context context) {
        // Keeping the application context rather than the caller's keeps an activity from being
        // held by this object.
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int dip2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5, giving 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no status_bar_height dimension the identifier is 0, and the result
        // falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
