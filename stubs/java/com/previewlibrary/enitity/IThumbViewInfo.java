/* Stand-in for ZoomPreviewPicture's picture item (com.previewlibrary), which is not served. */
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
