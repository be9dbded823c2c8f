/*
 * Full-screen gallery on top of GPreviewActivity that pages through the "imagePaths" list from the
 * intent. It keeps an "n/total" title and shows a goods button depending on each image's data map.
 * The goods button calls getGoodsInfo, which chooses a GoodService request by from_id and shows a
 * loading dialog. Each callback posts the dialog dismissal and sends handler a message whose what
 * is the from_id, or -1. handler then opens the matching detail screen or shows a failure toast.
 * Downloads run on a thread and report through a separate main-thread handler.
 */
package com.by.yuquan.app.material;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.app.util.BarUtils;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.wight.PhotoViewPager;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 大图预览
 */

public class FullImageAllActivity extends GPreviewActivity {
    /**
     * Built in initHandler on the main thread, and it turns request results keyed by from_id, or
     * -1, into screen launches or a toast.
     */
    private Handler handler;
    private TextView tvTitle;
    /**
     * A new dialog replaces this one on each goods-button press. Posted runnables and handler
     * cases both close it, and the isShowing checks make a second dismissal do nothing.
     */
    LoadingDialog loadingDialog;
    private View viewStatusBar;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(FullImageAllActivity.this, ContextCompat.getColor(this, R.color.black));
        // Spacer sized to the status bar height so the content starts below the black status bar.
        viewStatusBar = findViewById(R.id.viewStatusBar);
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        viewStatusBar.setLayoutParams(layoutParams);
        // Must run before any listener below can fire, because every goods request reports through
        // handler.
        initHandler();
        // Each UserViewInfo supplies the page URL and, through getData(), the map read for type,
        // goods_id and from_id.
        ArrayList<UserViewInfo> datas = getIntent().getParcelableArrayListExtra("imagePaths");
        // URLs in page order, because the pager index is used directly as an index into both this
        // list and datas.
        final ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            result.add(datas.get(i).getUrl());
        }

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // The title starts at the page the preview opened at; 3rd of 5 images reads "3/5".
        tvTitle.setText(getIntent().getIntExtra("position", 0) + 1 + "/" + result.size());

        // Created on the main thread during onCreate, so runnables posted from the download thread
        // run there.
        final Handler imageHandler = new Handler();
        final PhotoViewPager pager = (PhotoViewPager) findViewById(R.id.viewPager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                return;
            }

            @Override
            public void onPageSelected(int position) {
                tvTitle.setText(position + 1 + "/" + result.size());
                if (datas != null) {
                    HashMap hashMap = datas.get(position).getData();
                    String goods_id = String.valueOf(hashMap.get("goods_id"));
                    // A type "0" item shows the goods button only on the first page, and a type
                    // "1" item shows it on any page; both need a goods_id. String.valueOf turns a
                    // missing goods_id into the text "null", hence that check. Example: type "0"
                    // at position 2 hides the button, while type "1" at position 2 with goods_id
                    // 123 shows it.
                    if ("0".equals(hashMap.get("type")) && position == 0
                            && !TextUtils.isEmpty(goods_id) && !"null".equals(goods_id)) {
                        findViewById(R.id.look_goods_layout).setVisibility(View.VISIBLE);
                    } else if ("1".equals(hashMap.get("type"))
                            && !TextUtils.isEmpty(goods_id) && !"null".equals(goods_id)) {
                        findViewById(R.id.look_goods_layout).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.look_goods_layout).setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener only fires on later page changes, so the page shown after setup gets the
        // same visibility check once here.
        int currentIndex = pager.getCurrentItem();
        if (datas != null) {
            HashMap hashMap = datas.get(currentIndex).getData();
            String goods_id = String.valueOf(hashMap.get("goods_id"));
            if ("0".equals(hashMap.get("type")) && currentIndex == 0
                    && !TextUtils.isEmpty(goods_id) && !"null".equals(goods_id)) {
                findViewById(R.id.look_goods_layout).setVisibility(View.VISIBLE);
            } else if ("1".equals(hashMap.get("type"))
                    && !TextUtils.isEmpty(goods_id) && !"null".equals(goods_id)) {
                findViewById(R.id.look_goods_layout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.look_goods_layout).setVisibility(View.GONE);
            }

        }
        findViewById(R.id.look_goods_layout).setOnClickListener(v -> {
            int index = pager.getCurrentItem();

            if (datas != null) {
                HashMap hashMap = datas.get(index).getData();
                // If from_id is missing or not a number, parsing throws and the default 11 stays.
                // That sends the request down the default branch of getGoodsInfo and the result to
                // handler case 11.
                int fromid = 11;
                try {
                    fromid = Integer.valueOf(String.valueOf(hashMap.get("from_id")));
                } catch (Exception e) {

                }
                getGoodsInfo(fromid, String.valueOf(hashMap.get("goods_id")), index);
            }
        });
        findViewById(R.id.down_img_layout).setOnClickListener(v -> {
            // The index is read at click time, so the thread saves that image even if the user
            // swipes on before it finishes.
            int downIndex = pager.getCurrentItem();
            // A blank URL for the current page shows the "cannot download" toast and starts no
            // thread.
            if (TextUtils.isEmpty(result.get(downIndex))) {
                ToastUtils.showCenter(FullImageAllActivity.this, "暂无法下载", Toast.LENGTH_SHORT);
                return;
            }
            ToastUtils.showCenter(FullImageAllActivity.this, "开始下载", Toast.LENGTH_SHORT);
            //下载图片
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // A non-null result from saveImageToSdCard counts as success; otherwise no
                    // toast follows the start message.
                    if (Tools.saveImageToSdCard(FullImageAllActivity.this, result.get(downIndex), "") != null) {
                        imageHandler.post(new DownloadSuccessRunnable(FullImageAllActivity.this));
                    }
                }
            }.start();
        });
    }

    /**
     * Cases 11 and 12 open ShopTaobaoInfoactivity, 21 opens ShopJingDongInfoactivity and 31 opens
     * ShopPddInfoactivity, each with msg.obj as the "good" extra. Returning false also lets the
     * plain Handler's own empty handleMessage run.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Intent intent;
                switch (msg.what) {
                    case 11:
                    case 12:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        intent = new Intent(FullImageAllActivity.this, ShopTaobaoInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        startActivity(intent);
                        break;
                    case 21:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        intent = new Intent(FullImageAllActivity.this, ShopJingDongInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        startActivity(intent);
                        break;
                    // This case leaves the dialog to the runnable posted by the 41 callback. It
                    // passes the detail map through shared preferences as JSON under
                    // weipinhui_goods_detail rather than as an extra. Any exception is swallowed,
                    // which leaves the user on this screen.
                    case 41:
                        try {
                            HashMap hashMap = (HashMap) msg.obj;
                            intent = new Intent(FullImageAllActivity.this, AutoWebViewActivity1.class);
                            intent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                            SharedPreferencesUtils.put(FullImageAllActivity.this, "weipinhui_goods_detail", new Gson().toJson(hashMap));
                            startActivity(intent);
                        } catch (Exception e) {

                        }

                        break;
                    case 31:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        intent = new Intent(FullImageAllActivity.this, ShopPddInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        startActivity(intent);
                        break;

                    // -1 arrives from failed requests, from a JD reply without "data", or from a
                    // JD parse exception.
                    case -1:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.showCenter(FullImageAllActivity.this, "获取信息失败");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Shows a fresh loading dialog, then starts the request for from_type, where 21, 31 and 41
     * have their own branches and every other value takes the default request. Results reach the
     * UI only through handler, with msg.what set to from_type so handler picks the screen. Of the
     * default values only 11 and 12 match a handler case, so any other value just closes the
     * dialog.
     */
    private void getGoodsInfo(int from_type, String goods_id, int listPosition) {
        loadingDialog = new LoadingDialog(this, R.style.common_dialog);
        loadingDialog.show();
        switch (from_type) {
            case 21://京东
                GoodService.getInstance(this).getmaterial_detail(String.valueOf(from_type), goods_id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap dataVlue) {
                        // Posted so the dismissal runs on handler's main-thread looper whatever
                        // thread calls the listener.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                        // The JD reply carries a list under "data" and only its first element is
                        // used. An empty list or a wrong type throws and becomes -1.
                        if (dataVlue.get("data") != null) {
                            try {
                                ArrayList arrayList = (ArrayList) dataVlue.get("data");
                                HashMap hashMap_data = (HashMap) arrayList.get(0);
                                // A blank origin_id sends no message, so the dialog closes without
                                // a page or a toast.
                                if (TextUtils.isEmpty(String.valueOf(hashMap_data.get("origin_id")))) {//商品不存在。

                                } else {
                                    Message msg = new Message();
                                    msg.what = from_type;
                                    msg.obj = ((ArrayList) dataVlue.get("data")).get(0);
                                    handler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                Message msg = new Message();
                                msg.what = -1;
                                handler.sendMessage(msg);
                            }
                        } else {
                            Message msg = new Message();
                            msg.what = -1;
                            handler.sendMessage(msg);
                        }

                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                        Message msg = new Message();
                        msg.what = -1;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case 31://拼多多
                GoodService.getInstance(this).getGoods_pdd_DetailFromId(goods_id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap dataVlue) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                        // A null data map sends nothing, so only the dialog closes.
                        HashMap hashMap_data = (HashMap) dataVlue.get("data");
                        if (hashMap_data != null) {
                            Message msg = new Message();
                            msg.what = from_type;
                            msg.obj = hashMap_data;
                            msg.arg1 = listPosition;
                            handler.sendMessage(msg);

                        }

                    }

                    @Override
                    public void fail(HashMap hashMap) {

                        // No dismissal is posted on failure; case -1 closes the dialog instead.
                        handler.sendEmptyMessage(-1);
                    }
                });
                break;
            case 41://唯品会
                GoodService.getInstance(FullImageAllActivity.this).getWeipinhui_detail(goods_id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap dataVlue) {
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                            Message msg = new Message();
                            msg.what = from_type;
                            // The data object is sent as-is, and case 41 casts it to a HashMap
                            // inside its try.
                            msg.obj = dataVlue.get("data");
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                            Message msg = new Message();
                            msg.what = -1;
                            handler.sendMessage(msg);
                        }
                    }
                });
                break;
            default://淘宝
                GoodService.getInstance(this).getGoodsInfoFromId(goods_id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap dataVlue) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                        // The default branch forwards "data" under whatever from_type was
                        // requested, such as 11, 12 or a fallback value.
                        Message msg = new Message();
                        msg.what = from_type;
                        msg.obj = dataVlue.get("data");
                        msg.arg1 = listPosition;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        // As with the 31 branch, only case -1 closes the dialog after a failure.
                        handler.sendEmptyMessage(-1);
                    }
                });
                break;

        }

    }

    @Override
    public int setContentLayout() {
        // This layout must contain viewStatusBar, tvTitle, viewPager and both button layouts,
        // because onCreate looks them up after super.onCreate.
        return R.layout.fullimageallactivity_layout;
    }
}
