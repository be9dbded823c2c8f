/*
 * Attaching a ViewPager builds one text tab per adapter page, and each tab shows its page when
 * tapped. A page-change listener on the pager restyles the tabs and scrolls the strip to the
 * selected one. Subclasses hear of each change through pageSelected, which runs after the
 * restyling.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.base.ScreenTools;

/**
 * A scrolling row of the pager's page titles: tapping one shows its page, the current one is
 * bold red.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.removeAllViews();
        int padding = ScreenTools.instance(getContext()).dip2px(12);
        // The pager must already have an adapter, and the tab count is fixed now: pages added
        // later get no tab until setViewPager runs again.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Copied into an effectively final local so each click lambda keeps its own index.
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                pageSelected(position);
            }
        });
        // Marks the current page at once, since no page-change event fires for the page already
        // shown.
        select(pager.getCurrentItem());
    }

    /** Called after the strip has marked the newly shown page. */
    protected void pageSelected(int position) {
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? Color.parseColor("#FF5E38") : Color.parseColor("#333333"));
            tab.setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
        }
        // Skips scrolling for a position beyond the tab count; otherwise the selected tab's left
        // edge is scrolled to the strip's left.
        if (position < tabs.getChildCount()) {
            smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
        }
    }
}
