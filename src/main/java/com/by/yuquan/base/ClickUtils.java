package com.by.yuquan.base;

/**
 * Drops repeated taps: true means the click may proceed.
 */
public class ClickUtils {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= MIN_DELAY_TIME;
        if (allowed) {
            lastClickTime = now;
        }
        return allowed;
    }
}
