/*
 * Edits the user's WeChat number. The screen loads the cached user JSON from preferences, prefills
 * the field, and sends the new value to the server through MySelfService. On success it updates
 * the cached JSON and closes. A Handler created in onCreate carries the success callback into the
 * cache update and finish. finish always returns the last saved number to the caller under result
 * code 2.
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

public class WeixNumberActivity extends BaseActivity {

    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    private JsonObject USERINFO;
    private Handler handler;
    /**
     * Stays empty unless a save succeeded, so the caller receives an empty string after leaving
     * without saving.
     */
    private String backWeiXinNumber = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weixnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        // Built on the current thread's looper, so handleMessage runs on the main thread; the
        // message content is ignored.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");

                // Reads the field again when the message is handled and trims it, e.g. " abc " is
                // cached and returned as abc.
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber = weixNumber.getText().toString().trim();
                finish();
                return false;
            }
        });
    }

    private void initView() {
        // A malformed cache makes fromJson throw and a null result also returns early; either way
        // the title and text watcher are never set.
        String userInfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try{
            USERINFO = new Gson().fromJson(userInfo, JsonObject.class);
        }catch (Exception e){
            return;
        }
        if (USERINFO == null) {
            return;
        }
        setTitleName("微信号");
        // JsonElement's string form keeps the quotes, so "abc" becomes abc after the replace; a
        // missing key gives null, which String.valueOf turns into the text null, skipped below.
        String wx_number = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if (!"null".equals(wx_number)) {
            weixNumber.setText(wx_number);
        }
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is added after the prefill, so the prefilled text does not change
                // the clear button's visibility; later edits show it only while text is present.
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        String wx_number = weixNumber.getText().toString();

        if (TextUtils.isEmpty(wx_number)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The other five arguments are passed as empty strings.
        MySelfService.getInstance(this)
                .changeUserInfo("", "", "", "", "", wx_number, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        // Hands the result to the handler instead of updating the cache here.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(HashMap map) {

                    }
                }, this));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Every exit through finish, including the one after a save, sets result code 2 with the
     * wx_number extra.
     */
    @Override
    public void finish() {
        Intent backIntent = new Intent();
        backIntent.putExtra("wx_number", backWeiXinNumber);
        this.setResult(2, backIntent);
        super.finish();
    }
}
