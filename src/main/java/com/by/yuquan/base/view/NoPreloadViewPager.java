/*
 * Wraps every adapter that is set in a lazy adapter. For each position the pager creates, the
 * wrapper returns an empty holder, and the wrapped adapter's instantiateItem runs only when
 * setPrimaryItem makes that position current. Destroy, view matching and primary-item calls pass
 * through with the real page object. Count, titles, the update brackets and saved state go
 * straight to the wrapped adapter.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager that makes no page before it is shown: the neighbours the pager keeps for swiping
 * stay empty until they become the current page.
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // getAdapter on this pager returns the wrapper, not the adapter passed in.
        super.setAdapter(new LazyAdapter(adapter));
    }

    /** A page the pager holds; its real page object is made when it becomes the current one. */
    private static class Page {
        /**
         * Null until the position first becomes current; after that it holds the wrapped adapter's
         * object for that position.
         */
        Object page;
    }

    private static class LazyAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        LazyAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(position);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Nothing is built here, so neighbours kept within the offscreen limit cost only this
            // empty holder.
            return new Page();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Page page = (Page) object;
            if (page.page == null) {
                // Built once per holder, so a page that stays in the pager and becomes current
                // again reuses its object. The pager calls setPrimaryItem between startUpdate and
                // finishUpdate, so an adapter that batches work until finishUpdate still commits
                // this page.
                page.page = adapter.instantiateItem(container, position);
            }
            adapter.setPrimaryItem(container, position, page.page);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Page page = (Page) object;
            if (page.page != null) {
                // A holder whose position never became current has no real page, so the wrapped
                // adapter is not asked to destroy anything.
                adapter.destroyItem(container, position, page.page);
            }
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            Page page = (Page) object;
            // An empty holder owns no view, so the pager matches no child to it until its page
            // exists.
            return page.page != null && adapter.isViewFromObject(view, page.page);
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
