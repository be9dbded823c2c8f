/*
 * Stand-in for the "bycc" fork of the LoadMoreWrapper library (nukc LoadMoreWrapper 1.x API),
 * which is not served: the wrapped adapter's rows plus one footer row. While loading more is
 * enabled the footer is the loading view, and whenever it comes into view (an empty list's first
 * layout too) the listener is asked for more, once until the wrapped data changes; once disabled
 * the footer is the no-more view, if that is enabled. After a failed load the footer is the
 * load-failed view, and a tap on it asks for more again. Needs a LinearLayoutManager.
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_NO_MORE = -1002;
    private static final int TYPE_LOAD_FAILED = -1003;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    public class Enabled {
        private boolean loadMore = true;

        public void setLoadMoreEnabled(boolean enabled) {
            loadMore = enabled;
        }

        /** Shows the load-failed view in the footer's place until it is tapped. */
        public void setLoadFailed(boolean failed) {
            loadFailed = failed;
            notifyItemChanged(inner.getItemCount());
        }
    }

    public View mFooterView;

    private final RecyclerView.Adapter inner;
    private final Enabled enabled = new Enabled();
    private int footerLayout;
    private int noMoreLayout;
    private int loadFailedLayout;
    private boolean loadFailed;
    private boolean showNoMore;
    private boolean loading;
    private OnLoadMoreListener listener;

    LoadMoreAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                loading = false;
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                loading = false;
                // An empty list's first rows: redrawn whole, so the list starts at its top instead
                // of staying anchored on the footer.
                if (inner.getItemCount() == count) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(start, count);
                }
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                loading = false;
                notifyItemRangeRemoved(start, count);
            }
        });
    }

    public LoadMoreAdapter setFooterView(int layout) {
        footerLayout = layout;
        return this;
    }

    public LoadMoreAdapter setNoMoreView(int layout) {
        noMoreLayout = layout;
        return this;
    }

    public LoadMoreAdapter setLoadFailedView(int layout) {
        loadFailedLayout = layout;
        return this;
    }

    public LoadMoreAdapter setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        return this;
    }

    public LoadMoreAdapter setListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the list in the RecyclerView; a scroll or a layout that brings the footer into view loads more. */
    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (enabled.loadMore && !loading && listener != null && last == inner.getItemCount()) {
                    loading = true;
                    listener.onLoadMore(enabled);
                }
            }
        });
        return this;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (enabled.loadMore || showNoMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < inner.getItemCount()) {
            return inner.getItemViewType(position);
        }
        if (loadFailed) {
            return TYPE_LOAD_FAILED;
        }
        return enabled.loadMore ? TYPE_FOOTER : TYPE_NO_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_FAILED) {
            View failed = LayoutInflater.from(parent.getContext()).inflate(loadFailedLayout, parent, false);
            failed.setOnClickListener(v -> {
                enabled.setLoadFailed(false);
                listener.onLoadMore(enabled);
            });
            return new RecyclerView.ViewHolder(failed) {
            };
        }
        if (viewType != TYPE_FOOTER && viewType != TYPE_NO_MORE) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == TYPE_FOOTER ? footerLayout : noMoreLayout, parent, false);
        if (viewType == TYPE_FOOTER) {
            mFooterView = view;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        }
    }
}
