/*
 * Page animations a Banner takes by class through setBannerAnimation, which instantiates the
 * chosen class.
 */
package com.by.yuquan.app.base.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The page animations a Banner can take. */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;

    /**
     * Leaves every page as it is.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /** Pages shrink and fade as they slide away from the centre. */
    public static class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // position is 0 for the centred page and ±1 one page away: at 0.5 the scale is 0.925
            // and alpha 0.75, and the floors 0.85 and 0.5 apply from ±1 outward.
            float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.max(0.5f, 1 - Math.abs(position) * 0.5f));
        }
    }
}
