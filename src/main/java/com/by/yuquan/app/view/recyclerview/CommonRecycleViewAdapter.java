/*
 * Base adapter for lists whose rows all use one layout. onCreateViewHolder inflates mLayoutId and
 * wires the row click; onBindViewHolder hands the item at each position to the subclass's
 * convert(). mDatas is the caller's own list, so its changes show after the caller notifies the
 * adapter.
 */
package com.by.yuquan.app.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A list of one row layout; convert() fills a row from its item. */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener onItemClickListener;

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        // The listener is set once per holder and reads the position at click time, so a recycled
        // or moved row reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            // Clicks are dropped when no listener is set, or while the row has no adapter
            // position, as during its removal.
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null; the count is its size.
        return mDatas.size();
    }
}
