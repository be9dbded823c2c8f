package com.by.yuquan.app.base;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;

/** Puts the app's theme colour on a control. */
public class Theme {

    /** Style 5: an outlined button, its text and round border in the theme colour. */
    public static void setThemeColor(View view, int style) {
        int color = view.getResources().getColor(R.color.theme_color);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(ScreenTools.instance(view.getContext()).dip2px(12));
        border.setStroke(ScreenTools.instance(view.getContext()).dip2px(1), color);
        view.setBackground(border);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }
}
