package com.by.yuquan.app.base.baichuan;

import android.content.Context;

/** placeholder: issue 4 writes this. */
public class BaiChuanUtils {
    public static BaiChuanUtils getInstance(Context context) {
        return new BaiChuanUtils();
    }

    public void auth(String url) {
    }
}
