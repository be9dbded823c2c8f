/*
 * Screen for editing the nickname. onCreate loads the cached USERINFO JSON. initView then fills
 * the field and shows or hides a clear button as the text changes. Submit sends the new name
 * through MySelfService, and its success callback posts to the handler. The handler stores the
 * trimmed name in USERINFO, saves it to SharedPreferences and closes the screen. finish always
 * returns result code 1 with a nickname extra, which stays empty unless the save path ran first.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ChangeNickNameActivity extends BaseActivity{

    @BindView(R.id.userNickName)
    public EditText userNickName;

    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    private Handler handler;
    /**
     * Never null once onCreate has parsed it, since a failed or empty parse falls back to an empty
     * object.
     */
    private JsonObject USERINFO = null;
    /**
     * Empty until a successful save; finish sends whatever it holds, so leaving without saving
     * returns "".
     */
    private String backNickName = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changenicknameactivity_layout);
        unbinder = ButterKnife.bind(this);
        String userinfo = String.valueOf(SharedPreferencesUtils.get(ChangeNickNameActivity.this,
                "USERINFO",""));
        try {
            USERINFO = new Gson().fromJson(userinfo,JsonObject.class);
        }catch (Exception e){
            // An unreadable entry starts an empty profile, as an empty one does below.
        }
        if (USERINFO == null) {
            USERINFO = new JsonObject();
        }
        // initView reads USERINFO, so it must follow the parse and fallback above.
        initView();
        // Any message counts as success, and only submit's success callback sends one.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                ToastUtils.showCenter(ChangeNickNameActivity.this,"昵称修改成功",Toast.LENGTH_SHORT);
                USERINFO.remove("nickname");
                // The saved name is trimmed, while backNickName keeps the raw text, so " Bob " is
                // stored as "Bob" but returned as " Bob ".
                USERINFO.addProperty("nickname",userNickName.getText().toString().trim());
                SharedPreferencesUtils.put(ChangeNickNameActivity.this,"USERINFO",new Gson().toJson(USERINFO));
                backNickName = userNickName.getText().toString();
                finish();
                return false;
            }
        });
    }

    private void initView(){
        setTitleName("昵称");
        // The stored text as it is (quotes and backslashes kept); a missing or null key gives "".
        String nickName = USERINFO.has("nickname") && !USERINFO.get("nickname").isJsonNull() ? USERINFO.get("nickname").getAsString() : "";
        // A stored literal "null" is treated as having no name.
        if (!TextUtils.isEmpty(nickName) && !"null".equals(nickName)){
            userNickName.setText(nickName);
        }else {
            userNickName.setText("");
        }

        userNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text; the listener is added
                // after the initial setText, so the first state comes from the layout.
                if (s.length() > 0){
                    clearEdit.setVisibility(View.VISIBLE);
                }else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.clearEdit)
    public void clearEdit(){
        userNickName.setText("");
    }

    @OnClick(R.id.submit)
    public void submit(){
        String nickName = userNickName.getText().toString();
        // Only an empty name is rejected here; a name of only spaces passes and is trimmed to
        // empty when saved.
        if (!TextUtils.isEmpty(nickName)) {
            // Only the nickname argument is filled, and every other argument is an empty string.
            MySelfService.getInstance(this).changeUserInfo("", nickName,
                    "", "", "", "",
                    new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap object) {
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void fail(HashMap object) {

                        }
                    }, ChangeNickNameActivity.this));
        }else {
            ToastUtils.showCenter(this,"昵称不能为空",Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void finish() {
        // Every call to finish sets result code 1 and the nickname extra, so the caller always
        // receives an intent.
        Intent intent = new Intent();
        intent.putExtra("nickname",backNickName);
        setResult(1,intent);
        super.finish();
    }

    @Override
    public void onClick(View v) {

    }
}
