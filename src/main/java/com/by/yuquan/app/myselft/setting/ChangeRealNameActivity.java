/*
 * Edits the real name with the nickname screen's layout, so the views keep that screen's ids. The
 * field is prefilled from the cached user info. submit sends only the name to changeUserInfo. On
 * success it rewrites the cached USERINFO pref with the new name and stores the name in
 * backRealName before finishing. Because finish is overridden, every exit returns result 3 with
 * the "realname" extra, and that extra is "" when nothing was saved.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Edits the real name in the nickname screen's form, saves it into the cached USERINFO on success
 * and returns it to the caller (result 3, extra "realname").
 */
public class ChangeRealNameActivity extends BaseActivity {

    private EditText userRealName;
    /**
     * Stays "" until the server accepts a name, so leaving without saving returns an empty
     * "realname".
     */
    private String backRealName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changenicknameactivity_layout);
        setTitleName("真实姓名");
        userRealName = findViewById(R.id.userNickName);
        userRealName.setHint("请输入真实姓名");
        String realname = String.valueOf(UserInfoUtils.getInstance(this).getUserInfo().get("realname"));
        // A missing realname comes back from String.valueOf as the text "null"; the field is then
        // left empty so that only the hint shows.
        if (!"null".equals(realname)) {
            userRealName.setText(realname);
        }
        findViewById(R.id.clearEdit).setOnClickListener(v -> userRealName.setText(""));
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The name is trimmed, so input that is only spaces counts as empty and is rejected.
        String realname = userRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
            ToastUtils.showCenter(this, "真实姓名不能为空");
            return;
        }
        // The name is the third of the six strings; the other five go empty.
        MySelfService.getInstance(this).changeUserInfo("", "", realname, "", "", "", new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                ToastUtils.showCenter(ChangeRealNameActivity.this, "真实姓名修改成功");
                HashMap userInfo = UserInfoUtils.getInstance(ChangeRealNameActivity.this).getUserInfo();
                userInfo.put("realname", realname);
                // The whole user-info map is written back as JSON under USERINFO, so the cached
                // copy carries the new name.
                SharedPreferencesUtils.put(ChangeRealNameActivity.this, "USERINFO", new Gson().toJson(userInfo));
                backRealName = realname;
                finish();
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(ChangeRealNameActivity.this, String.valueOf(map.get("msg")));
            }
        }, this));
    }

    @Override
    public void finish() {
        // The back button and the finish after a successful save both pass through here, so the
        // caller always gets result 3.
        setResult(3, new Intent().putExtra("realname", backRealName));
        super.finish();
    }
}
