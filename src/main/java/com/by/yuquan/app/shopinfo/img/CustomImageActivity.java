package com.by.yuquan.app.shopinfo.img;

import com.previewlibrary.GPreviewActivity;

/** The goods pictures' full-screen preview. */
public class CustomImageActivity extends GPreviewActivity {
}
