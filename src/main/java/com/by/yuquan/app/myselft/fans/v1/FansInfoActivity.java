/*
 * Shows one fan's details, starting from the map passed in the intent extra "obj", whose "uid"
 * selects the fan and whose "avatar" is preferred for the picture. initData asks MySelfService for
 * team info, and the success callback posts the response's "data" map to handler as message 0.
 * initView then fills the bound views and loads the avatar with Glide. The phone and wx rows copy
 * their shown text to the clipboard unless it is the placeholder "无". The bound fields are set
 * when ButterKnife.bind runs in onCreate, and handler is created there before the request is sent.
 */
package com.by.yuquan.app.myselft.fans.v1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class FansInfoActivity extends BaseActivity {
    @BindView(R.id.fanName)
    public TextView fanName;
    @BindView(R.id.lv)
    public TextView lv;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.fanNum)
    public TextView fanNum;
    @BindView(R.id.orderNum)
    public TextView orderNum;
    @BindView(R.id.phoneNuber)
    public TextView phoneNuber;
    @BindView(R.id.weixNumber)
    public TextView weixNumber;
    @BindView(R.id.benyue_yg)
    public TextView benyue_yg;
    @BindView(R.id.jinri_sy)
    public TextView jinri_sy;
    @BindView(R.id.shangyue_js)
    public TextView shangyue_js;
    @BindView(R.id.shangyue_yg)
    public TextView shangyue_yg;
    @BindView(R.id.tishi)
    public TextView tishi;
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    /**
     * Read from the intent in onCreate with no null check, so the "obj" extra must be present;
     * initView checks it for null again before reading "avatar".
     */
    private HashMap<String, String> faninfo;
    private String fansid;

    /**
     * Built in onCreate with the one-argument constructor, so it uses the main thread's Looper and
     * initView runs on the UI thread.
     */
    private Handler handler;

    @Override
    @RequiresApi(api = 21)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fansinfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        faninfo = (HashMap<String, String>) getIntent().getSerializableExtra("obj");
        fansid = faninfo.get("uid");
        try{
            // Must run before initData, because the success callback sends its message through
            // handler.
            initHandler();
        }catch (Exception e){

        }
        initData();

    }

    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only message 0 is handled; returning false also lets Handler's own handleMessage
                // run after the callback.
                if (msg.what == 0) {
                    initView((HashMap) msg.obj);
                }
                return false;
            }
        });
    }

    private void initView(HashMap data) {
        // Profile fields come from the nested "info" map, while counts and money1 to money4 are
        // read from the top level of data; a missing key becomes the text "null" through
        // String.valueOf.
        HashMap info = (HashMap) data.get("info");
        String name = String.valueOf(info.get("nickname"));
        // Falls back to the mobile value only when the nickname text is empty.
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(info.get("mobile"));
        }
        fanName.setText(name);
        lv.setText(String.valueOf(info.get("lv")));
        time.setText(String.valueOf(info.get("created_at")));
        fanNum.setText(String.valueOf(data.get("fans")));
        orderNum.setText(String.valueOf(data.get("order")));
        String phoneNuberset = String.valueOf(info.get("mobile"));
        // A missing value reads as the text "null" and gets the placeholder too.
        if (TextUtils.isEmpty(phoneNuberset) || "null".equals(phoneNuberset)) {
            phoneNuberset = "无";
        }
        String weixNumberset = String.valueOf(info.get("wx"));
        if (TextUtils.isEmpty(weixNumberset) || "null".equals(weixNumberset)) {
            weixNumberset = "无";
        }
        phoneNuber.setText(phoneNuberset);
        weixNumber.setText(weixNumberset);
        benyue_yg.setText(String.valueOf(data.get("money1")));
        jinri_sy.setText(String.valueOf(data.get("money2")));
        shangyue_js.setText(String.valueOf(data.get("money3")));
        shangyue_yg.setText(String.valueOf(data.get("money4")));

        // The tishi text is always cleared when data arrives.
        tishi.setText("");
        String avatar = "";
        // The avatar passed in the intent takes priority. The one from the response is used only
        // when that is empty or missing (the text "null").
        if(faninfo != null) {
            avatar = String.valueOf(faninfo.get("avatar"));
        }
        if (TextUtils.isEmpty(avatar) || "null".equals(avatar)) {
            avatar = String.valueOf(info.get("avatar"));
        }

        // The corner radius is 16dp converted to pixels by ScreenTools, and the disk cache stores
        // the transformed resource.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(16)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(this).dip2px(16)));
        GlideUrl avatarUrl = null;
        // An empty avatar leaves avatarUrl null so Glide shows the fallback image; if neither
        // source has an avatar the text is "null", which is not empty, so the load fails and the
        // error image shows instead.
        if (!TextUtils.isEmpty(avatar)) {
            avatarUrl = new com.bumptech.glide.load.model.GlideUrl(avatar, new LazyHeaders.Builder()
                    .build());
        }
        Glide.with(this)
                .load(avatarUrl)
                .apply(requestOptions)
                .error(R.mipmap.userlogo)
                .fallback(R.mipmap.userlogo)
                .into(user_logo);

    }

    private void initData() {
        // Without a uid there is nothing to request, so a toast is shown and the screen closes
        // before any call is made.
        if (TextUtils.isEmpty(fansid)) {
            ToastUtils.showCenter(this, "用户信息拉取失败...", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        // The result is not used here directly; it is passed to handler so that the views are only
        // touched on the thread that created handler.
        MySelfService.getInstance(this).userTeamInfo(fansid, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {

            @Override
            public void success(HashMap object) {
                Message msg = new Message();
                msg.what = 0;
                // Only the "data" entry is forwarded, and initView expects it to be a map holding
                // an "info" map.
                msg.obj = object.get("data");
                handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap object) {
            }
        }, this));

    }





    @OnClick({R.id.phoneNum_layout, R.id.weixin_layout})
    public void copeClick(View view) {
        switch (view.getId()) {
            case R.id.phoneNum_layout:
                // The copy goes ahead only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String phoneNuberset = phoneNuber.getText().toString();
                // The text is read back from the view, so it is exactly what initView set, and the
                // placeholder "无" means there is nothing to copy.
                if ("无".equals(phoneNuberset)) {
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", phoneNuberset));
                Toast.makeText(FansInfoActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.weixin_layout:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String weixNumberset = weixNumber.getText().toString();
                if ("无".equals(weixNumberset)) {
                    return;
                }
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setPrimaryClip(ClipData.newPlainText("text", weixNumberset));
                ToastUtils.showCenter(this, "复制成功", Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.titleBar_back)
    public void back() {
        finish();
    }
}
