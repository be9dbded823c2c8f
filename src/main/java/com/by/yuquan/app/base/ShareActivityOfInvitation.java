/*
 * Reads a ShareMessage from the "obj" extra and lays out the sheet from its type: type 2 shows the
 * logo and adds the first image entry, used as the link, to the description, while any other type
 * shows that first image. onClick routes cancel, copy, and the send or save actions. Picture
 * actions download the file on a background thread and come back to the UI thread before sharing
 * through send, which then finishes the sheet.
 */
package com.by.yuquan.app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.ClipboardUtil;
import com.xu.my_library.Tools;

import java.io.File;

/**
 * The share sheet of the invitation (extra "obj", a ShareMessage): a link (type 2) is shared as
 * text, a poster (type 1) as its downloaded picture; both go to WeChat when it is installed, else
 * to the system's share chooser. The link or the text can be copied, a poster saved.
 */
public class ShareActivityOfInvitation extends BaseActivity {

    private static final String WECHAT = "com.tencent.mm";

    private ShareMessage message;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_invitation);
        message = (ShareMessage) getIntent().getSerializableExtra("obj");
        // The first images entry is the link for a link share and the picture otherwise, so images
        // needs at least one entry.
        url = message.getImages().get(0);
        boolean link = message.getType() == 2;
        ((TextView) findViewById(R.id.share_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.share_desc)).setText(link ? message.getDesc() + "\n" + url : message.getDesc());
        Glide.with(this).load(link ? message.getLogourl() : url).into((ImageView) findViewById(R.id.share_img));
        ((TextView) findViewById(R.id.share_copy)).setText(link ? "复制链接" : "复制文案");
        // Saving only applies to pictures, so the save button is hidden for a link.
        findViewById(R.id.share_save).setVisibility(link ? View.GONE : View.VISIBLE);
        // This activity is the single listener for all four buttons; onClick tells them apart by
        // id.
        for (int id : new int[]{R.id.share_send, R.id.share_copy, R.id.share_save, R.id.share_cancel}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_cancel) {
            finish();
        } else if (v.getId() == R.id.share_copy) {
            ClipboardUtil.copeValue(this, message.getType() == 2 ? url : message.getDesc());
            ToastUtils.showCenter(this, "复制成功");
        } else if (message.getType() == 2) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, message.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, message.getTitle() + "\n" + message.getDesc() + "\n" + url);
            send(send);
        } else {
            // For a picture, send and save both download the image; save differs only in its
            // toasts and in not opening a share.
            boolean save = v.getId() == R.id.share_save;
            if (save) {
                ToastUtils.showCenter(this, "开始下载");
            }
            // The download runs off the main thread; toasts and the share step go back through
            // runOnUiThread.
            new Thread(() -> {
                String file = Tools.saveImageToSdCard(this, url, "");
                runOnUiThread(() -> {
                    // A null path from saveImageToSdCard is treated as a failed download.
                    if (file == null) {
                        ToastUtils.showCenter(this, "图片获取失败,请重试");
                    } else if (save) {
                        ToastUtils.showCenter(this, "图片下载成功");
                    } else {
                        // The file is offered as a FileProvider content URI under the authority
                        // package name plus ".provider", and FLAG_GRANT_READ_URI_PERMISSION lets
                        // the receiving app read it.
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(file));
                        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
                        send.putExtra(Intent.EXTRA_STREAM, uri);
                        send.putExtra(Intent.EXTRA_TEXT, message.getDesc());
                        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        send(send);
                    }
                });
            }).start();
        }
    }

    /** Hands the share to WeChat when it is installed, else to the system's chooser. */
    private void send(Intent send) {
        if (Tools.isAppAvilible(this, WECHAT)) {
            startActivity(send.setPackage(WECHAT));
        } else {
            startActivity(Intent.createChooser(send, "分享到"));
        }
        // The sheet closes after the hand-off in both branches.
        finish();
    }
}
