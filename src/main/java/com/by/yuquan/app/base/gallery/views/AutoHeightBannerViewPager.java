package com.by.yuquan.app.base.gallery.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pictures (Glide) in a gallery (the side pages peek in, smaller) or full width:
 * indicator dots, a line indicator, paging on a timer and a tap callback. Its height follows the
 * pictures; in full-screen mode the pages fill it.
 */
public class AutoHeightBannerViewPager extends FrameLayout {

    public interface OnPageChangeLiser {
        void onChanged(int position);
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    public View mLineIndicator;
    private final ViewPager pager;
    private final LinearLayout points;
    private final List<String> urls = new ArrayList<>();
    private boolean gallery;
    private boolean fullScreen;
    private int pointSize;
    private int roundCorners;
    private int seconds;
    private OnPageChangeLiser pageChangeLiser;
    private OnClickBannerListener bannerListener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            }
            postDelayed(this, seconds * 1000L);
        }
    };

    public AutoHeightBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (!fullScreen) {
                    int height = 0;
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        height = Math.max(height, getChildAt(i).getMeasuredHeight());
                    }
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        pager.setClipToPadding(false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mLineIndicator = new View(context);
        mLineIndicator.setBackgroundColor(Color.WHITE);
        addView(mLineIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AutoHeightBannerViewPager.this.onPageSelected(position);
            }
        });
    }

    private int dp(int dp) {
        return ScreenTools.instance(getContext()).dip2px(dp);
    }

    /** The pictures; gallery3D shows the neighbours peeking in, smaller. */
    public AutoHeightBannerViewPager initBanner(List<String> images, boolean gallery3D) {
        urls.clear();
        urls.addAll(images);
        gallery = gallery3D;
        return this;
    }

    /** The gap between pages and the room left at each side for the neighbours (dp). */
    public AutoHeightBannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        pager.setPageMargin(dp(pageMargin));
        pager.setPadding(dp(sideMargin), 0, dp(sideMargin), 0);
        return this;
    }

    /** Size of the indicator dots (dp). */
    public AutoHeightBannerViewPager addPoint(int size) {
        pointSize = size;
        return this;
    }

    /** The dots' distance from the bottom (dp). */
    public AutoHeightBannerViewPager addPointBottom(int bottom) {
        ((LayoutParams) points.getLayoutParams()).bottomMargin = dp(bottom);
        return this;
    }

    /** Turns to the next page every so many seconds. */
    public AutoHeightBannerViewPager addStartTimer(int seconds) {
        this.seconds = seconds;
        return this;
    }

    public AutoHeightBannerViewPager addRoundCorners(int radius) {
        roundCorners = radius;
        return this;
    }

    /** Shows the pictures as configured and starts the timer. */
    public AutoHeightBannerViewPager finishConfig() {
        if (gallery) {
            pager.setPageTransformer(false, (page, position) -> {
                float scale = fullScreen ? 1f : 1f - 0.15f * Math.min(1f, Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        pager.setAdapter(new Pages());
        showPoints();
        removeCallbacks(turn);
        if (seconds > 0) {
            postDelayed(turn, seconds * 1000L);
        }
        return this;
    }

    public AutoHeightBannerViewPager addOnPageChangeLiser(OnPageChangeLiser liser) {
        pageChangeLiser = liser;
        return this;
    }

    public void addBannerListener(OnClickBannerListener listener) {
        bannerListener = listener;
    }

    /** Marks the page's dot and tells the page-change listener. */
    public void onPageSelected(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            points.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
        if (pageChangeLiser != null) {
            pageChangeLiser.onChanged(position);
        }
    }

    public void updateBanner(List<String> images) {
        urls.clear();
        urls.addAll(images);
        pager.getAdapter().notifyDataSetChanged();
        showPoints();
    }

    /** Full screen: pages fill the banner, no dots; else the pages take the pictures' height. */
    public void setFullScreen(boolean full) {
        fullScreen = full;
        points.setVisibility(full ? GONE : VISIBLE);
        pager.getAdapter().notifyDataSetChanged();
        requestLayout();
    }

    private void showPoints() {
        points.removeAllViews();
        for (int i = 0; i < urls.size() && pointSize > 0; i++) {
            View point = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            point.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(pointSize), dp(pointSize));
            params.setMargins(dp(pointSize), 0, dp(pointSize), 0);
            points.addView(point, params);
        }
        onPageSelected(pager.getCurrentItem());
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(!fullScreen);
            image.setScaleType(fullScreen ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
            image.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.onBannerClick(position);
                }
            });
            RequestOptions options = roundCorners > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(dp(roundCorners))) : new RequestOptions();
            Glide.with(getContext()).load(urls.get(position)).apply(options).into(image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
