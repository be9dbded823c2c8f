/*
 * A generic adapter that keeps the caller's list by reference and hands holder creation and
 * binding to subclasses. onCreateViewHolder stores the parent's context and the parent itself
 * before calling onCreateHolder. context and getViewByRes are therefore usable inside
 * onCreateHolder and afterwards, but not before the first holder is created. Both the item count
 * and binding read getData().
 */
package com.by.yuquan.app.home.shakecoupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A RecyclerView adapter over a list: subclasses create the holder and bind one item. */
public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {

    protected Context context;
    private final List<T> list;
    /**
     * Replaced on every onCreateViewHolder call; getViewByRes uses it for the item's layout
     * params.
     */
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list) {
        this.list = list;
    }

    public abstract void onHolder(K holder, T data, int position);

    public abstract K onCreateHolder();

    /** The item layout, inflated with the list's layout params (not attached). */
    public View getViewByRes(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public List<T> getData() {
        return list;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These must be set before onCreateHolder runs, because subclasses inflate through
        // getViewByRes, which needs both context and parent.
        this.context = parent.getContext();
        this.parent = parent;
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Passes the item at this position together with the position itself, so onHolder does not
        // have to look it up.
        onHolder(holder, getData().get(position), position);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
