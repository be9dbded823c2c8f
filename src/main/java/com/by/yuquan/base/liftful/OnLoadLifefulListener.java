package com.by.yuquan.base.liftful;

/**
 * Forwards an answer to its listener only while the owning screen is alive.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {

    private final OnLoadListener<T> listener;
    private final Lifeful owner;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public void success(T t) {
        if (owner == null || owner.isAlive()) {
            listener.success(t);
        }
    }

    @Override
    public void fail(T t) {
        if (owner == null || owner.isAlive()) {
            listener.fail(t);
        }
    }
}
