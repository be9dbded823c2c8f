/*
 * Stores and reads values in one private preferences file. The Java type of the value on put, or
 * of the default on get, decides the storage: an Integer uses int storage, anything else uses
 * strings.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. A value's type follows the default (get) or the value (put):
 * Integer, else String.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any value that is not an Integer is stored as its text, so a Long 5 becomes "5",
            // true becomes "true" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once, so later reads in this process see the new
        // value while the disk write happens later.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return prefs(context).getInt(key, (Integer) defaultValue);
        }
        // The default must be of the same kind that put used; reading an int-stored key with a
        // String default makes SharedPreferences throw ClassCastException.
        return prefs(context).getString(key, String.valueOf(defaultValue));
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
