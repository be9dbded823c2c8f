package com.by.yuquan.app.component;

import android.content.Context;
import android.widget.LinearLayout;

/** Base of the 我的 page's panels: a vertical LinearLayout that inflates its layout into itself. */
public class BaseVewLinearlayout extends LinearLayout {

    public BaseVewLinearlayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
