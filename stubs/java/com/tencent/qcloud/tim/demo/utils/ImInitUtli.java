/* Placeholder for issue 3's stand-in of the Tencent IM set-up. */
package com.tencent.qcloud.tim.demo.utils;

import android.content.Context;

public class ImInitUtli {

    private static final ImInitUtli INSTANCE = new ImInitUtli();

    public static ImInitUtli getInstance(Context context) {
        return INSTANCE;
    }

    public void unInitByIm() {
    }
}
