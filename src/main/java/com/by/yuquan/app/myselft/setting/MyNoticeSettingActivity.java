/*
 * Shows the notifications switch as the server holds it and sends each tap to the server at once.
 * The switch starts from getNoticeSettings' answer. Each tap passes the switch's new state to
 * save. The display is never changed on success. On failure it is flipped back, so it again
 * matches what the server last accepted.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * 消息通知: the notifications switch, kept on the user's record on the server; a rejected change
 * returns the switch to its old state.
 */
public class MyNoticeSettingActivity extends BaseActivity {

    private SwitchButton sbNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notice_setting);
        setTitleName("消息通知");
        sbNotice = findViewById(R.id.sb_notice);
        // By the time the click listener runs, isChecked already reports the state after the tap,
        // so that new state is what gets sent.
        sbNotice.setOnClickListener(v -> save(sbNotice.isChecked()));
        MySelfService.getInstance(this).getNoticeSettings(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Only the text "1" turns the switch on; any other value, a missing one included,
                // leaves it off.
                sbNotice.setChecked("1".equals(((HashMap) map.get("data")).get("notice")));
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void save(boolean open) {
        MySelfService.getInstance(this).setNoticeSettings(open, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(MyNoticeSettingActivity.this, "设置失败,请重试");
                // Restores the state from before the tap: for example, turning the switch on sends
                // true, and a failure sets it back to off.
                sbNotice.setChecked(!open);
            }
        }, this));
    }
}
