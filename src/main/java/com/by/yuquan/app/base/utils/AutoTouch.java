package com.by.yuquan.app.base.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

/** Taps the screen at a point, as the user would (down, then up), once the main thread is free. */
public class AutoTouch {

    public void autoClickPos(Activity activity, int x, int y) {
        new Handler(Looper.getMainLooper()).post(() -> {
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
            activity.dispatchTouchEvent(down);
            activity.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        });
    }
}
