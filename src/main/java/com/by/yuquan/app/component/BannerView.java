/*
 * Wraps a Banner in a padded LinearLayout and sets it up from a BannerModel. updateView sets the
 * inset by style, installs a Glide image loader with optional rounded corners, and starts the
 * banner with auto-play off. startBanner turns auto-play on later. The last model is kept for
 * getBannerModel.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.loader.ImageLoader;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.base.ScreenTools;

/** A banner of pictures as a BannerModel describes it. */
public class BannerView extends FrameLayout {

    /** The banner's frame: inset by 10dp except in style "3". */
    public LinearLayout banner_layout;
    private final Banner banner;
    private BannerModel bannerModel;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        banner_layout = new LinearLayout(context);
        addView(banner_layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        banner = new Banner(context, null);
        banner_layout.addView(banner, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void updateView(BannerModel model) {
        bannerModel = model;
        ScreenTools screen = ScreenTools.instance(getContext());
        // Style 3 is edge to edge; any other style, null included, gets 10dp on all four sides.
        int inset = "3".equals(model.getStyle()) ? 0 : screen.dip2px(10);
        banner_layout.setPadding(inset, inset, inset, inset);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                RequestBuilder<Drawable> request = Glide.with(context).load(path);
                // The model's corner radius is in dp and converted here; zero or less loads the
                // picture without a transform.
                if (model.getRoundcorners() > 0) {
                    request = request.transform(new CenterCropRoundCornerTransform(screen.dip2px(model.getRoundcorners())));
                }
                request.into(imageView);
            }
        });
        // The model gives the interval in seconds, with 3 used when it is not positive: autoTimes
        // 5 gives 5000ms and 0 gives 3000ms. Auto-play is off here, so turning waits for
        // startBanner.
        banner.setImages(model.getImgs()).setDelayTime((model.getAutoTimes() > 0 ? model.getAutoTimes() : 3) * 1000).isAutoPlay(false).start();
    }

    /** Starts turning the pictures. */
    public void startBanner() {
        banner.startAutoPlay();
    }

    public BannerModel getBannerModel() {
        return bannerModel;
    }
}
