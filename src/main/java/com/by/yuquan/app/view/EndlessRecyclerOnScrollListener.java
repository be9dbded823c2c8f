package com.by.yuquan.app.view;

import android.support.v7.widget.RecyclerView;

/** A list's scroll listener for paging; the material list pages through its refresh layout instead. */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
}
