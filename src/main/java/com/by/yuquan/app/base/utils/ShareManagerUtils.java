/*
 * Shares several images to QQ, QZone, WeChat or a receiver the system picks, by downloading every
 * URL and then firing one ACTION_SEND_MULTIPLE intent. setShareImage first checks the storage
 * permission and that the target app is installed, then starts one threadDownLoad per URL. Each
 * callback raises the inherited counter f_k and adds non-null files to the inherited files list.
 * The callback that brings the count up to the URL count builds the intent from whatever files
 * arrived and reports to the ShareLister.
 */
package com.by.yuquan.app.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.FileUriExposedException;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.xu.my_library.ShareManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图分享管理类
 */
public class ShareManagerUtils extends ShareManager {

    public ShareManagerUtils(Context mContext) {
        super(mContext);
    }

    /**
     * scene picks the destination inside a platform. 0 sends to a QQ chat or WeChat friend; any other
     * value sends to QZone or the WeChat timeline. All URLs are downloaded first, and the share
     * intent is built once, after the last download callback.
     */
    @Override
    public void setShareImage(int scene, final List<String> imageUrls, final String Kdescription, final String mType, final ShareLister shareLister) {
        // Resetting the counter lets the instance be reused, because completion is detected by
        // comparing it with imageUrls.size().
        f_k = 0;
        //读写权限
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Checked only above API 21. Without the grant it requests PERMISSIONS_STORAGE (the
            // context must be an Activity) and returns without calling shareLister, so the share
            // has to be started again after the user answers.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS_STORAGE,
                        REQUEST_CODE);
                return;
            } else {
                Log.d("ContentValues", "已有权限");
            }
        } else {
            Log.d("ContentValues", "小于 6.0");
        }

        // These checks match mType exactly. Each one shows a centered toast, calls fail and stops
        // before any download starts.
        if (mType.equals("qq") && !ToolsUtils.isAppAvilible(mContext, "com.tencent.mobileqq")) {
            Toast toast = Toast.makeText(mContext, "您还没有安装QQ", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            shareLister.fail();
            return;
        }

        if (mType.equals("wchat") && !ToolsUtils.isWxAppInstalledAndSupported(mContext)) {
            Toast toast = Toast.makeText(mContext, "您还没有安装微信", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            shareLister.fail();
            return;
        }

        if (mType.equals("qq_zone") && !ToolsUtils.isAppAvilible(mContext, "com.qzone")) {
            Toast toast = Toast.makeText(mContext, "您还没有安装QQ空间", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            shareLister.fail();
            return;
        }
        // With an empty list no callback ever runs, so neither success nor fail is called.
        for (int i = 0; i < imageUrls.size(); i++) {
            threadDownLoad(imageUrls.get(i), new DownCallBackLister() {

                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void downLoad(File file) {
                    // Failed downloads still count, so the intent is built only after every URL
                    // has answered. Example: three URLs with one failure give f_k 3 and two files.
                    f_k++;
                    if (file != null) {
                        files.add(file);
                    } else {
                        Log.i("ContentValues", "文件下载失败一次");
                    }

                    if (f_k == imageUrls.size()) {

                        Intent intent = new Intent();
                        ComponentName comp;
                        // contains("qq") covers both qq and qq_zone. Scene 0 goes to QQ chat and
                        // other scenes to QZone. Any other type goes to WeChat: the friend screen
                        // for scene 0, the timeline otherwise. A type containing xitong sets no
                        // component.
                        if (!mType.contains("xitong")) {
                            if (mType.contains("qq")) {
                                if (scene == 0)
                                    comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                                else
                                    comp = new ComponentName("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
                            } else {
                                if (scene == 0)
                                    comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                else {
                                    comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                                    intent.putExtra("Kdescription", Kdescription);
                                }
                            }
                            intent.setComponent(comp);
                        }

                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("image/*");
                        ArrayList<Uri> uriList = new ArrayList<Uri>();
                        // Every download failed, so the handler gets a what 0 message with the
                        // text, and the listener gets fail.
                        if (files.size() == 0) {
                            Message message = new Message();
                            message.what = 0;
                            message.obj = "图片获取失败,请重试";
                            handler.sendMessage(message);
                            shareLister.fail();
                            return;
                        }

                        for (File image : files) {
                            if (image == null) continue;

                            // From API 24 a content URI from getImageContentUri is sent with a
                            // read grant, since file URIs are refused there. Older versions pass
                            // the file URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                uriList.add(getImageContentUri(mContext, image));
                            } else {
                                uriList.add(Uri.fromFile(image));
                            }
                        }

                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                        // A FileUriExposedException becomes a handler message and fail. success is
                        // reported only when startActivity returns normally.
                        try {
                            mContext.startActivity(intent);
                        } catch (FileUriExposedException e) {
                            Message message = new Message();
                            message.what = 0;
                            message.obj = "无sd卡访问权限，请再设置中心设置";
                            handler.sendMessage(message);
                            shareLister.fail();
                            return;
                        }
                        shareLister.success();
                    }
                }
            });
        }
    }

}
