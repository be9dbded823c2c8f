/*
 * Rebuilds a three-column grid of equal square, center-cropped images each time a URL list is set,
 * loading each through Glide with a default placeholder; isShowAll only applies to the next
 * setUrlList call.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A grid of square images, three to a row: at most nine unless isShowAll. */
public class MyNineGridLayout extends GridLayout {

    private boolean isShowAll;

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setIsShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    /** The goods behind the images, in the same order: the grid itself needs only their pictures. */
    public void setData(ArrayList<HashMap> data) {
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        ScreenTools tools = ScreenTools.instance(getContext());
        int gap = tools.dip2px(3);
        // Cell size is the screen width minus 30dp, split three ways, less the 3dp margin on each
        // side; at 3x density on a 1080px screen that is (1080 - 90) / 3 - 18 = 312px.
        int size = (tools.getScreenWidth() - tools.dip2px(30)) / 3 - gap * 2;
        // Without isShowAll the grid stops at nine images; an empty list leaves the grid empty.
        int count = isShowAll ? urls.size() : Math.min(9, urls.size());
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(gap, gap, gap, gap);
            addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.mipmap.default_img).into(image);
        }
    }
}
