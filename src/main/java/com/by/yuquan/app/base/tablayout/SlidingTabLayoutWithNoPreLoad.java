package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/** The tab strip (used with a NoPreloadViewPager) that also reports page changes to a listener. */
public class SlidingTabLayoutWithNoPreLoad extends SlidingTabLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private OnPageChangeListener listener;

    public SlidingTabLayoutWithNoPreLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void pageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
