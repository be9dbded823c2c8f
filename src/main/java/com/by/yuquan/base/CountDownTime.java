package com.by.yuquan.base;

import android.os.Handler;

/** Placeholder for issue 3's CountDownTime: runs execute, then posts 0 (arg1 = seconds left) each second and 1 at the end. */
public class CountDownTime {

    private Handler handler;

    public void start(Handler handler, OnExecuteChangeListerner listener) {
        this.handler = handler;
        listener.execute();
        for (int i = 60; i > 0; i--) {
            handler.sendMessageDelayed(handler.obtainMessage(0, i, 0), (60 - i) * 1000L);
        }
        handler.sendEmptyMessageDelayed(1, 60000L);
    }

    public void stop() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
    }

    public interface OnExecuteChangeListerner {
        void execute();
    }
}
