/*
 * Carousel view holding a ViewPager and a text indicator. The fluent setters only store settings;
 * start builds the adapter from them, shows the indicator for page 0 and starts auto-play, so it
 * must follow the setters, and update reuses it for a new list. Auto-play is a self-reposting
 * runnable on the main-thread handler, stopped on detach. Page changes update the indicator and
 * are passed on to the optional page listener.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's picture carousel: pictures paged by a ViewPager, loaded by the ImageLoader, with an
 * "i/N" indicator, a page animation, auto-play every delayTime ms, and a click listener.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Untyped list, because each entry is handed to the image loader as an Object.
     */
    private List images = new ArrayList();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    /**
     * Style 0 hides the indicator; any other value shows it.
     */
    private int bannerStyle = 1;
    private int indicatorGravity = Gravity.CENTER;

    /**
     * Advances one page and posts itself again; with zero or one picture it stops without
     * reposting.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Wraps around: on the last of 3 pictures (index 2), (2 + 1) % 3 = 0 goes back to
                // the first.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        indicator.setPadding(12, 4, 12, 4);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The internal listener keeps the indicator in step, so the caller's listener is not added
        // to the pager directly but called from here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List images) {
        // Null becomes an empty list, so getCount and showIndicator need no null checks.
        this.images = images == null ? new ArrayList() : images;
        return this;
    }

    /** No style here shows titles. */
    public Banner setBannerTitles(List<String> titles) {
        return this;
    }

    /**
     * The class is instantiated through its no-argument constructor; on failure the error is
     * printed and the pager keeps its current transformer.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** Builds the pages from the settings; call it last. */
    public Banner start() {
        // Each call sets a fresh adapter, so the pages are rebuilt from the current images list.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new ImageView that destroyItem removes, so page views are not
                // reused.
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), image);
                }
                // position is captured per page, so the listener receives the index into images.
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Resets the indicator to "1/N", since the new adapter starts at the first page.
        showIndicator(0);
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /** Shows a new list of pictures. */
    public void update(List images) {
        setImages(images);
        start();
    }

    public void startAutoPlay() {
        // Removing first leaves only one pending runnable, so repeated start or update calls do
        // not speed up paging.
        handler.removeCallbacks(next);
        handler.postDelayed(next, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }

    private void showIndicator(int position) {
        // Position 1 of 4 pictures reads "2/4".
        indicator.setVisibility(bannerStyle == 0 || images.isEmpty() ? GONE : VISIBLE);
        indicator.setText((position + 1) + "/" + images.size());
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | (indicatorGravity == 6 ? Gravity.CENTER_HORIZONTAL : indicatorGravity);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending runnable so the handler stops paging a detached view.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
