/*
 * Shows one image full screen from the "url" intent extra in a zoomable PhotoView, and tapping the
 * image closes the screen. The download button saves that same URL on a background thread. On
 * success it sends message 1 to a main-thread handler, which shows a toast. ButterKnife binds the
 * view and the click in onCreate.
 */
package com.by.yuquan.app.material;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.ClickUtils;
import com.xu.my_library.Tools;

/**
 * 全屏显示
 */
public class FullImageActivity extends Activity {
    private Handler handler;
    @BindView(R.id.photoview)
    public PhotoView photoview;
    private Unbinder unbinder;
    private String imgUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fullimageactivity_layout);
        // Bound after setContentView so photoview and the download button already exist in the
        // view tree.
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initHandler();
        // Kept in a field so down_img saves exactly the image shown here.
        imgUrl = getIntent().getStringExtra("url");
        initIamge(imgUrl);

    }

    private void initIamge(String img) {
        photoview.enable();
        // With a missing or empty URL nothing loads and the close-on-tap listener is never set.
        if (!TextUtils.isEmpty(img)) {
            // Bypasses Glide's memory cache, so each open decodes the image again.
            Glide.with(this).load(img).skipMemoryCache(true).into(photoview);
            photoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initHandler() {
        // Created during onCreate on the main thread, so message 1 from the download thread shows
        // its toast there.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    Toast.makeText(FullImageActivity.this, "图片下载成功", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }


    @OnClick(R.id.down_img)
    public void down_img() {
        // Continues only when ClickUtils.isFastClick() returns true; other taps are ignored.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ToastUtils.showCenter(FullImageActivity.this, "开始下载");
        //下载图片
        new Thread() {
            @Override
            public void run() {
                super.run();
                // A non-null result counts as success; on failure no message is sent and the user
                // has seen only the start toast.
                if (Tools.saveImageToSdCard(FullImageActivity.this, imgUrl, "") != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

}
