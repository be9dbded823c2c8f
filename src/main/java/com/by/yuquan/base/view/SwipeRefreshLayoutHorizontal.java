/*
 * Decides for each gesture whether the drag is horizontal. Once a move has gone further sideways
 * than both the touch slop and its vertical distance, interception stops for the rest of the
 * gesture and the children receive it. Otherwise the refresh layout's own interception runs.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** A SwipeRefreshLayout that leaves horizontal drags (a pager's swipes) to its children. */
public class SwipeRefreshLayoutHorizontal extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set by a move and cleared by the next down, so once a gesture turns horizontal it stays
     * horizontal.
     */
    private boolean horizontal;

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            horizontal = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - startX);
            // With a slop of 16 px, moving 20 px sideways and 5 px down marks the gesture
            // horizontal; moving 10 px sideways and 2 px down does not yet.
            if (horizontal || (dx > touchSlop && dx > Math.abs(ev.getY() - startY))) {
                horizontal = true;
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
