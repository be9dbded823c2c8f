package com.by.yuquan.app.base.gallery.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.loader.ImageLoader;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Banner as a gallery: the side pages peek in, smaller, and the banner is as tall as its
 * pictures. In full-screen mode the pictures are shown whole and fill the banner.
 */
public class AutoHeightBannerViewPager extends Banner {

    public interface OnPageChangeLiser {
        void onChanged(int position);
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    /** A thin line along the bottom of the pages. */
    public View mLineIndicator;
    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    private boolean gallery;
    private boolean fullScreen;
    private int roundCorners;
    private OnPageChangeLiser pageChangeLiser;

    /** Side pages smaller (not in full-screen mode). */
    public static class GalleryTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            boolean full = ((AutoHeightBannerViewPager) page.getParent().getParent()).fullScreen;
            float scale = full ? 1f : 1f - 0.15f * Math.min(1f, Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    public AutoHeightBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = (ViewPager) getChildAt(0);
        pager.setClipToPadding(false);
        mLineIndicator = new View(context);
        mLineIndicator.setBackgroundColor(Color.WHITE);
        addView(mLineIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
        setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setAdjustViewBounds(!fullScreen);
                imageView.setScaleType(fullScreen ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
                RequestOptions options = roundCorners > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(dp(roundCorners))) : new RequestOptions();
                if (!fullScreen) {
                    // The page has no height until its picture is in: load it at its own size.
                    options = options.override(Target.SIZE_ORIGINAL);
                }
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        });
        setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AutoHeightBannerViewPager.this.onPageSelected(position);
            }
        });
    }

    private int dp(int dp) {
        return ScreenTools.instance(getContext()).dip2px(dp);
    }

    /** The pictures; gallery3D lets the neighbours peek in, smaller. */
    public AutoHeightBannerViewPager initBanner(List<String> images, boolean gallery3D) {
        urls.clear();
        urls.addAll(images);
        setImages(urls);
        gallery = gallery3D;
        return this;
    }

    /** The gap between pages and the room at each side for the neighbours (px). */
    public AutoHeightBannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        pager.setPageMargin(pageMargin);
        pager.setPadding(sideMargin, 0, sideMargin, 0);
        return this;
    }

    /** Shows the page indicator when size > 0. */
    public AutoHeightBannerViewPager addPoint(int size) {
        setBannerStyle(size > 0 ? 1 : 0);
        return this;
    }

    /** The page indicator's distance from the bottom (dp). */
    public AutoHeightBannerViewPager addPointBottom(int bottom) {
        ((LayoutParams) getChildAt(1).getLayoutParams()).bottomMargin = dp(bottom);
        return this;
    }

    /** Turns to the next page every so many seconds. */
    public AutoHeightBannerViewPager addStartTimer(int seconds) {
        setDelayTime(seconds * 1000);
        return this;
    }

    /** Corner radius of the pictures (dp). */
    public AutoHeightBannerViewPager addRoundCorners(int radius) {
        roundCorners = radius;
        return this;
    }

    /** Shows the pictures as configured. */
    public AutoHeightBannerViewPager finishConfig() {
        if (gallery) {
            setBannerAnimation(GalleryTransformer.class);
        }
        start();
        return this;
    }

    public AutoHeightBannerViewPager addOnPageChangeLiser(OnPageChangeLiser liser) {
        pageChangeLiser = liser;
        return this;
    }

    public void addBannerListener(OnClickBannerListener listener) {
        setOnBannerListener(listener::onBannerClick);
    }

    /** Tells the page-change listener that this page is shown. */
    public void onPageSelected(int position) {
        if (pageChangeLiser != null) {
            pageChangeLiser.onChanged(position);
        }
    }

    public void updateBanner(List<String> images) {
        urls.clear();
        urls.addAll(images);
        update(urls);
    }

    /** Full screen: the pictures whole, filling the banner; else as tall as the pictures. */
    public void setFullScreen(boolean full) {
        fullScreen = full;
        int current = pager.getCurrentItem();
        update(urls);
        pager.setCurrentItem(current, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!fullScreen && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - pager.getPaddingLeft() - pager.getPaddingRight();
            int height = 0;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, page.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
