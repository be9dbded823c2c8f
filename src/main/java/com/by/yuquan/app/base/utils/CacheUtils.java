package com.by.yuquan.app.base.utils;

import android.content.Context;

/** Placeholder for issue 4's CacheUtils: no disk cache here. */
public class CacheUtils {

    private static final CacheUtils instance = new CacheUtils();

    public static CacheUtils getInstance() {
        return instance;
    }

    public String getData(Context context, String key) {
        return "";
    }

    public void setData(Context context, String key, Object data) {
    }
}
