/*
 * Helpers that build and show a short or long Toast. Most of them center it with Gravity.CENTER
 * and zero offsets, and the overloads differ in text versus string resource and in duration.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast提示控制
 */
public class ToastUtils {
    public static void showCenter(Context context, CharSequence text) {
        // setText repeats what makeText was given, so the shown message is the same text.
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);

        toast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterLongTime(Context context, CharSequence text) {
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);

        toast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * length goes straight to makeText, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showCenter(Context context, CharSequence text, int length) {
        final Toast toast = Toast.makeText(context, text, length);

        toast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenter(Context context, int resId) {
        final Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);

        toast.setText(resId);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenter(Context context, int resId, int length) {
        final Toast toast = Toast.makeText(context, resId, length);
        toast.setText(resId);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Unlike the showCenter overloads, this sets no gravity, so the toast appears at the default
     * position.
     */
    public static void show(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    /**
     * location is the gravity; the toast shows for the short duration.
     */
    public static void show(Context context, CharSequence text, int location) {
        // Example: Gravity.TOP with zero offsets puts the toast at the top edge.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.setGravity(location, 0, 0);
        toast.show();
    }
}
