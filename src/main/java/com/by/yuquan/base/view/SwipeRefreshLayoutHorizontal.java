package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/** Placeholder for issue 5's SwipeRefreshLayoutHorizontal. */
public class SwipeRefreshLayoutHorizontal extends SwipeRefreshLayout {

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
