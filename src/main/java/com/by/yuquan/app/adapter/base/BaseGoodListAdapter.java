/*
 * Abstract base that subclasses extend with their own rows and item count. Here every view holder
 * is created as a header from bindTopViewInterface, and only header holders are bound. setGride
 * flips the layout flag and redraws all rows, which subclasses read through isGride.
 */
package com.by.yuquan.app.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Base of the goods lists: the list/grid switch, the header (from a top-view binder, when one is
 * set) and the listener for the header's category taps.
 */
public abstract class BaseGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater mInflater;
    protected boolean isGride;
    protected AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Must be set before the list creates holders, because onCreateViewHolder calls it for every
     * view type.
     */
    private BindTopViewInterface bindTopViewInterface;

    /**
     * onCreateTopView runs once per header holder; onBindTopView runs on each bind, so changing
     * data belongs there.
     */
    public interface BindTopViewInterface {
        View onCreateTopView(ViewGroup parent);

        void onBindTopView(View topView);
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {
        TopViewHolder(View view) {
            super(view);
        }
    }

    public void setGride(boolean gride) {
        isGride = gride;
        // notifyDataSetChanged makes every row rebind under the new layout.
        notifyDataSetChanged();
    }

    public boolean isGride() {
        return isGride;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public BindTopViewInterface getBindTopViewInterface() {
        return bindTopViewInterface;
    }

    public void setBindTopViewInterface(BindTopViewInterface bindTopViewInterface) {
        this.bindTopViewInterface = bindTopViewInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets a header holder here; a subclass with other rows overrides this for
        // their types.
        return new TopViewHolder(bindTopViewInterface.onCreateTopView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other kind are left for subclasses to bind.
        if (holder instanceof TopViewHolder && bindTopViewInterface != null) {
            bindTopViewInterface.onBindTopView(holder.itemView);
        }
    }
}
