package com.by.yuquan.app.base;

/** The banner's Glide loader, as the goods pages name it: the one the invitation page has. */
public class GlideImageLoader extends com.by.yuquan.app.myselft.invitation.GlideImageLoader {
}
