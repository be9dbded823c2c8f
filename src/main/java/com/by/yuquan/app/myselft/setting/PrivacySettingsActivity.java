/*
 * Shows two switches for the if_show_user and if_show_order settings, loads their state from the
 * server on start and sends each tap back. onCreate binds the views, creates the Handler and only
 * then requests the settings, so the switches and the handler exist before any callback runs.
 * Server callbacks post their work through the handler, and there the switches and the flags
 * userIsTrue and orderIsTrue are updated. The flags mirror the switches; they are set on load, on
 * each tap and when a change is refused.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * Describe: 隐私设置 PrivacySettingsActivity
 */
public class PrivacySettingsActivity extends BaseActivity {

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    /**
     * Created in initView on the thread running onCreate, so the runnables posted by the callbacks
     * run on that thread's looper, where the switches can be changed.
     */
    private Handler handler;
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // Must precede dealData, because the response handler writes to the bound switches.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }

    private void dealData() {
        requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // A null or empty response leaves both switches as the layout set
                            // them. A reply without a data map throws inside the try, where it is
                            // only printed.
                            if (msg != null && msg.size() > 0) {
                                HashMap data = (HashMap) msg.get("data");
                                String userIsOpen = String.valueOf(data.get("if_show_user"));
                                String orderIsOpen = String.valueOf(data.get("if_show_order"));

                                // The switch is checked whenever the value is anything but "1". An
                                // if_show_user of 1 leaves it off and 0 turns it on. A missing key
                                // becomes the string "null" through String.valueOf and also turns
                                // it on.
                                userIsTrue = !"1".equals(userIsOpen);
                                sbIosGrxxyc.setChecked(userIsTrue);
                                orderIsTrue = !"1".equals(orderIsOpen);
                                sbIosDdyc.setChecked(orderIsTrue);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }

        }, this));
    }

    /**
     * type picks the switch to restore: "user" means sbIosGrxxyc and any other value means
     * sbIosDdyc. isTrue is the state just read from the tapped switch.
     */
    private void requestSetResult(String type, boolean isTrue) {
        MySelfService.getInstance(this).setPrivacySettings(type, isTrue, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty reply is treated as neither success nor refusal, so the
                        // switch keeps the new state and no message is shown.
                        if (msg != null && msg.size() > 0) {
                            String code = String.valueOf(msg.get("code"));
                            // Only code "0" counts as success; a rejected change (the fail callback
                            // comes here too) returns the switch to its old state.
                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                if (type.equals("user")){
                                    userIsTrue = !isTrue;
                                    sbIosGrxxyc.setChecked(userIsTrue);
                                }else {
                                    orderIsTrue = !isTrue;
                                    sbIosDdyc.setChecked(orderIsTrue);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                success(msg);
            }

        }, this));
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        System.currentTimeMillis();
        // Each case stores what isChecked reports at click time and sends that same value, so the
        // flag and the request always agree.
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user", userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order", orderIsTrue);
                break;
        }
    }
}
