/*
 * Supplies the banner with an ImageLoader that passes whatever path object it gets straight to
 * Glide, which loads it into the ImageView under the context's lifecycle.
 */
package com.by.yuquan.app.myselft.invitation;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }

}
