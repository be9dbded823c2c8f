package com.by.yuquan.app.shopinfo;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The share screen under its oldest name. Nothing starts it. It runs on ShareActivityV3_2's layout and
 * binding; the views only ShareActivity_ViewBinding names are not in that layout and stay null.
 */
public class ShareActivity extends ShareActivityV3_2 {
    TextView fuzhi;
    ImageView from_logo;
    TextView yang_icon_text;
    TextView home_tuijian_jiage;
}
