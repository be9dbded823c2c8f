/*
 * Stand-in for ZoomPreviewPicture's preview screen (com.previewlibrary), which is not served:
 * full-screen zoomable pictures to swipe through, opened at the given index, with an "n/N" count,
 * or a subclass's own layout (setContentLayout) holding the pager.
 */
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.by.yuquan.app.R;
import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.wight.PhotoViewPager;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {

    protected ArrayList<IThumbViewInfo> imgUrls;
    protected PhotoViewPager viewPager;
    protected TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getParcelableArrayListExtra("imagePaths");
        final boolean singleFling = getIntent().getBooleanExtra("isSingleFling", false);
        if (setContentLayout() != 0) {
            // A subclass's own layout: its pager has the library's id viewPager; it shows its own count.
            setContentView(setContentLayout());
            viewPager = findViewById(R.id.viewPager);
        } else {
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(Color.BLACK);
            viewPager = new PhotoViewPager(this);
            indicator = new TextView(this);
            indicator.setTextColor(Color.WHITE);
            indicator.setTextSize(16);
            root.addView(viewPager);
            root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            setContentView(root);
        }
        // Each page here is a bare PhotoView, made directly by this adapter; the library builds
        // pages as fragments and opens with a zoom animation from the thumbnail, which this stub
        // does not have.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photo = new PhotoView(container.getContext());
                photo.enable();
                Glide.with(GPreviewActivity.this).load(imgUrls.get(position).getUrl()).into(photo);
                if (singleFling) {
                    // A tap closes the preview at once, with no exit animation back to the
                    // thumbnail as in the library.
                    photo.setOnClickListener(v -> finish());
                }
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        showCount(position);
    }

    /** The layout to show instead of the library's; 0 = the library's. */
    public int setContentLayout() {
        return 0;
    }

    private void showCount(int position) {
        if (indicator != null) {
            indicator.setText((position + 1) + "/" + imgUrls.size());
        }
    }
}
