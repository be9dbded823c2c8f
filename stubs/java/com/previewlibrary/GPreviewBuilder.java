/*
 * Stand-in for ZoomPreviewPicture's launcher (com.previewlibrary), which is not served: starts a
 * GPreviewActivity on a list of pictures at one index.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType { Number }

    private final Activity activity;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<? extends GPreviewActivity> screen) {
        intent.setClass(activity, screen);
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> pictures) {
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(pictures));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra("position", index);
        return this;
    }

    /** true: one tap on a picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean single) {
        intent.putExtra("isSingleFling", single);
        return this;
    }

    /** The count is shown as "n/N", the only type here. */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
