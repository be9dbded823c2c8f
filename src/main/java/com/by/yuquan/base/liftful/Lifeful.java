package com.by.yuquan.base.liftful;

/** An owner of a request (a screen) that says whether it is still alive to take the answer. */
public interface Lifeful {
    boolean isAlive();
}
