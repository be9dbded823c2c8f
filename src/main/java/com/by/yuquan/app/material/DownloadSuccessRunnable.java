/*
 * Shows a short centered toast saying the image download succeeded, using the given preview
 * activity as context.
 */
package com.by.yuquan.app.material;

import android.widget.Toast;

import com.by.yuquan.app.base.utils.ToastUtils;

/**
 * 下载成功后提示
 */
class DownloadSuccessRunnable implements Runnable {
    final FullImageAllActivity owner;

    DownloadSuccessRunnable(FullImageAllActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showCenter(owner, "图片下载成功", Toast.LENGTH_SHORT);
    }
}
