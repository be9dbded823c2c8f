package com.by.yuquan.app.home.shakecoupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/** The 抖券 card's video player (JiaoZiVideoPlayer's standard player). */
public class MyVideoPlayer extends JzvdStd {

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the play button over the still picture, as for a stopped video. */
    public void showPauseImg() {
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(cn.jzvd.R.drawable.jz_click_play_selector);
        thumbImageView.setVisibility(View.VISIBLE);
    }
}
