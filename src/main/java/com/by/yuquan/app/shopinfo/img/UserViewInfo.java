/*
 * Carries one preview picture's url and a data map to the preview screen through a Parcel.
 * writeToParcel and CREATOR must handle the same fields in the same order: url, then the map.
 */
package com.by.yuquan.app.shopinfo.img;

import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.HashMap;

/** One picture of the full-screen preview. */
public class UserViewInfo implements IThumbViewInfo {

    private final String url;
    /** The material post's type, goods_id and from_id (FullImageAllActivity's goods button). */
    private final HashMap data;

    public UserViewInfo(String url) {
        // This form gives an empty map, so getData() does not return null for pictures built this
        // way.
        this(url, new HashMap());
    }

    public UserViewInfo(String url, HashMap data) {
        this.url = url;
        this.data = data;
    }

    public HashMap getData() {
        return data;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // The map is written as one Serializable, so every value it holds must be serializable
        // too.
        dest.writeSerializable(data);
    }

    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            // Reads back in the order written: the string first, then the map.
            return new UserViewInfo(source.readString(), (HashMap) source.readSerializable());
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
