package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.webkit.WebStorage;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Cached answers (one file per key in the app's cache folder, so clearing the cache drops them)
 * and the web views' stored data.
 */
public class CacheUtils {

    private static final CacheUtils INSTANCE = new CacheUtils();

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    private static File file(Context context, String key) {
        return new File(new File(context.getCacheDir(), "data_cache"), key);
    }

    /** The JSON stored under key, or null. */
    public String getData(Context context, String key) {
        File file = file(context, key);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int n = in.read(bytes);
            return new String(bytes, 0, Math.max(n, 0), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores data (e.g. an answer's map) as JSON under key. */
    public void setData(Context context, String key, Object data) {
        File file = file(context, key);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new Gson().toJson(data).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Drops what web pages stored (local storage, databases, app caches). */
    public void clearWebViewCacheData() {
        WebStorage.getInstance().deleteAllData();
    }
}
