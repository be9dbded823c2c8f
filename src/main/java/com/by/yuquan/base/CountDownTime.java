package com.by.yuquan.base;

import android.os.Handler;

/** Placeholder for issue 3's CountDownTime: runs the request, no countdown. */
public class CountDownTime {

    public interface OnExecuteChangeListerner {
        void execute();
    }

    public void start(Handler handler, OnExecuteChangeListerner listener) {
        listener.execute();
    }

    public void stop() {
    }
}
