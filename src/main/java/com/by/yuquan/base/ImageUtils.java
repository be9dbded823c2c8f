package com.by.yuquan.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * The placeholder, failure, empty-state and loading pictures. None is configured apart from the
 * app's own, so each gives the resource it is handed (loading: null, the caller's own gif).
 */
public class ImageUtils {

    public static Drawable getDefault_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getFailure_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getNodata_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static byte[] getLoading_img(Context context) {
        return null;
    }
}
