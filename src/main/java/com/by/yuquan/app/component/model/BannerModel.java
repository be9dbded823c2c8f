package com.by.yuquan.app.component.model;

import java.util.ArrayList;
import java.util.List;

/** What a BannerView shows: the pictures, the style ("3" full width, else inset), the seconds per picture and the corner radius (dp). */
public class BannerModel {
    private String style;
    private int autoTimes;
    private int roundcorners;
    private ArrayList imgs = new ArrayList();

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getAutoTimes() {
        return autoTimes;
    }

    public void setAutoTimes(int autoTimes) {
        this.autoTimes = autoTimes;
    }

    public int getRoundcorners() {
        return roundcorners;
    }

    public void setRoundcorners(int roundcorners) {
        this.roundcorners = roundcorners;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList imgs) {
        this.imgs = imgs;
    }
}
