package com.xu.my_library;

import android.content.Context;

/** placeholder: issue 6 writes this stand-in. */
public class Tools {
    public static String saveImageToSdCard(Context context, String url, String name) {
        return null;
    }
}
