/*
 * Stand-in for the Tencent IM (TIM) set-up helper, whose SDK and chat server are not served: a
 * plain stand-in, there is no IM session to set up or end.
 */
package com.tencent.qcloud.tim.demo.utils;

import android.content.Context;

public class ImInitUtli {

    private static ImInitUtli instance;

    public static synchronized ImInitUtli getInstance(Context context) {
        if (instance == null) {
            instance = new ImInitUtli();
        }
        return instance;
    }

    /** Sets up IM for the signed-in user: nothing without the IM SDK. */
    public void initBYIm() {
    }

    /** Ends the IM session on logout: nothing without the IM SDK. */
    public void unInitByIm() {
    }
}
