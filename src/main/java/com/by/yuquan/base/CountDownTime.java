package com.by.yuquan.base;

import android.os.Handler;

/**
 * The SMS code button's 60-second countdown. start runs the listener's execute (the code request)
 * once, then sends the handler what 0 with the seconds left in arg1 (59, 58, … 1), one a second,
 * and what 1 when it ends. stop (the screen is going away, its views unbound) sends nothing more.
 * A start while counting does nothing.
 */
public class CountDownTime {

    private static final int SECONDS = 60;

    private Handler handler;
    private Runnable tick;
    private int left;

    public interface OnExecuteChangeListerner {
        void execute();
    }

    public void start(Handler handler, OnExecuteChangeListerner listener) {
        if (tick != null) {
            return;
        }
        this.handler = handler;
        left = SECONDS;
        tick = () -> {
            left--;
            if (left > 0) {
                handler.obtainMessage(0, left, 0).sendToTarget();
                handler.postDelayed(tick, 1000);
            } else {
                stop();
                handler.sendEmptyMessage(1);
            }
        };
        listener.execute();
        tick.run();
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
