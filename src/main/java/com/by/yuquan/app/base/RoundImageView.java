/*
 * Image view that clips its drawing to the largest circle centred in the view before the image is
 * drawn.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** An ImageView drawn inside a circle (avatars, QR codes' frames). */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // For a 200×100 view the circle is centred at (100, 50) with radius 50, so the shorter
        // side sets its size.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        // The save and restore around the clip keep it from affecting anything drawn on the canvas
        // after this view.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
