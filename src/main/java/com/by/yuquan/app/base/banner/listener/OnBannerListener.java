/*
 * Receives the index of the banner picture that was tapped.
 */
package com.by.yuquan.app.base.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
