package com.by.yuquan.app.base;

import java.io.Serializable;
import java.util.ArrayList;

/** placeholder: issue 6 writes this. */
public class ShareMessage implements Serializable {
    private String title;
    private String desc;
    private ArrayList<String> images;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
