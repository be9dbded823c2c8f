/*
 * Stand-in for felipecsl GifImageView 2.x, which is not served: an ImageView. The GIF that is
 * loaded into it (through Glide) animates by itself, so startAnimation() has nothing to start.
 */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
    }
}
