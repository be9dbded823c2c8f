/*
 * Collects a name, an account number and an SMS verification code, then submits them through
 * MySelfService.bind_info_zfb. When that call succeeds with non-null data, the handler (what 2)
 * refetches the user info and caches it as JSON under USERINFO. It then (what 3) shows an "added"
 * or "changed" toast and closes the screen. isEdit is decided once in initView from the cached
 * withdraw_to value and chooses both the title and that toast. The code button starts a
 * CountDownTime that drives the same handler with what 0 and 1 and requests an SMS code for the
 * cached mobile number.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class AddAccountNumberActivity extends BaseActivity {
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    @BindView(R.id.zfb_username)
    public EditText zfb_username;
    @BindView(R.id.zfb_number)
    public EditText zfb_number;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    /**
     * Created in initHandler after the views are bound; the service callbacks and the countdown
     * all post to it, so it must exist before any button is tapped.
     */
    private Handler handler;
    /**
     * Written only in initView; read when the success toast is chosen.
     */
    private boolean isEdit = false;
    private CountDownTime countdowntime = new CountDownTime();
    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The message codes form two chains: 2 then 3 after a submit, and 0 then 1 while
                // the countdown runs.
                switch (msg.what) {
                    case 2:
                        getUserInfo();
                        break;
                    case 3:
                        if (isEdit){
                            ToastUtils.showCenter(AddAccountNumberActivity.this, "修改成功", Toast.LENGTH_SHORT);
                        }else{
                            ToastUtils.showCenter(AddAccountNumberActivity.this, "添加成功", Toast.LENGTH_SHORT);
                        }
                        // The screen closes only after the refreshed user info has been stored, so
                        // the cache already holds the new account data when it goes away.
                        AddAccountNumberActivity.this.finish();
                        break;
                    // countdown tick
                    case 0:
                        // arg1 carries the remaining seconds; for example, an arg1 of 45 shows
                        // 45S.
                        getYzmBtn.setText(msg.arg1+"S");
                        break;
                    // countdown finished
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing on a plain Handler.
                return false;
            }
        });
    }
    private void getUserInfo() {
        LoginService.getInstance(AddAccountNumberActivity.this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap entity) {
                // Only the inner data map is cached; when data is null, no message is sent and the
                // screen stays open.
                HashMap data = (HashMap) entity.get("data");
                if (data !=null) {
                    SharedPreferencesUtils.put(AddAccountNumberActivity.this, "USERINFO", new Gson().toJson(data));
                    handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void fail(HashMap entity) {
            }
        }, this));
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaccountnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        try {
            // Runs after binding and initView, before the user can click anything.
            initHandler();
        }catch (Exception e){}
    }

    private void initView(){
        try {
            // isEdit becomes true when the cached withdraw_to is present and non-empty. It picks
            // both the title and the success toast.
            String userInfoJson = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
            HashMap<String, Object> userInfo;
            try {
                // A parse failure returns at once, leaving isEdit false and skipping the title
                // below.
                userInfo = new Gson().fromJson(userInfoJson, HashMap.class);
            } catch (Exception e) {
                return;
            }
            // String.valueOf also lets non-string values be tested. If withdraw_to is absent or
            // empty, the title becomes 添加账号; any other value gives 更换账号.
            if (userInfo.get("withdraw_to") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("withdraw_to")))){
                isEdit = false;
            }else{
                isEdit = true;
            }
        }catch (Exception e){isEdit = false;}
        if(isEdit){
            setTitleName("更换账号");
        }else{
            setTitleName("添加账号");
        }
    }
    @OnClick(R.id.submit)
    public void onSubmitClick(){
        String zfb_user = zfb_username.getText().toString();
        String zfb_num = zfb_number.getText().toString();
        String userYzm = userYZM.getText().toString();
        // The inputs are checked in order (name, account, code), and the first empty one shows its
        // own toast and stops. Text is not trimmed, so input made only of spaces passes.
        if (TextUtils.isEmpty(zfb_user)) {
            ToastUtils.showCenter(AddAccountNumberActivity.this, "真实姓名不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(zfb_num)) {
            ToastUtils.showCenter(AddAccountNumberActivity.this, "支付宝账号不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(userYzm)) {
            ToastUtils.showCenter(AddAccountNumberActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
            return;
        }
        MySelfService.getInstance(AddAccountNumberActivity.this).bind_info_zfb(zfb_user,zfb_num,userYzm, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap entity) {
                // A success with non-null data posts what 2 instead of updating views here; the
                // follow-up user-info fetch then starts from the handler.
                if (entity.get("data") != null) {
                    Message m = new Message();
                    m.obj = entity.get("data");
                    m.what = 2;
                    handler.sendMessage(m);
                }
            }
            @Override
            public void fail(HashMap entity) {
            }
        },this));
    }
    @OnClick(R.id.getYzmBtn)
    public void getYzmClick(){
        // Passes the handler so the countdown's ticks land in cases 0 and 1. The execute callback
        // reads the mobile number from the cached USERINFO and asks for a code with the scene
        // string "update".
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                String userInfoJson = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this, "USERINFO", ""));
                HashMap<String, Object> userInfo;
                try {
                    userInfo = new Gson().fromJson(userInfoJson, HashMap.class);
                }catch (Exception e){
                    return;
                }

                LoginService.getInstance(AddAccountNumberActivity.this).getSmsCode(String.valueOf(userInfo.get("mobile")),"update");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by getYzmClick so it no longer drives the handler once the
        // activity is destroyed.
        if(countdowntime !=null){
            countdowntime.stop();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
