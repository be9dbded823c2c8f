package com.by.yuquan.app.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a share screen shares: title, description, the pictures (for a link share, the link) and
 * the kind: 1 pictures, 2 a link (with its logo).
 */
public class ShareMessage implements Serializable {

    private String title;
    private String desc;
    private ArrayList<String> images;
    private int type;
    private String logourl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }
}
