/*
 * Screen where the user binds a withdrawal account. onCreate loads the cached USERINFO JSON and
 * the stored mobile number. The code button starts a countdown whose callback requests an SMS
 * code. Submit sends the name, account number and code to MySelfService. Both service callbacks
 * post messages to one Handler, and the same Handler is given to the countdown. On success the
 * Handler writes the returned account id and real name into USERINFO, saves it and closes the
 * screen. initView must run before any click, because it creates the handler and USERINFO that
 * those paths use.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.google.gson.JsonObject;

import java.util.HashMap;

public class BindingZfbActivity extends BaseActivity {

    @BindView(R.id.zfb_username)
    public EditText zfb_username;

    @BindView(R.id.zfb_number)
    public EditText zfb_number;

    @BindView(R.id.userPhone)
    public EditText userPhone;

    @BindView(R.id.userYZM)
    public EditText userYZM;

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    /**
     * Created in initHandler, which runs from onCreate, so messages are handled on the main thread
     * whichever thread posts them.
     */
    private Handler handler;

    private CountDownTime countdowntime = new CountDownTime();

    private String mobile;

    /**
     * Never null once initView has run, so the success branch can edit it in place.
     */
    private JsonObject USERINFO = null;

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // what 0 and 1 drive the code button label during the countdown, 2 carries the
                // bound account's data map, and -1 carries the whole response of any failure.
                switch (message.what) {
                    case 0:
                        // arg1 is the count to show, so 42 displays as "42S".
                        getYzmBtn.setText(message.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        ToastUtils.showCenter(BindingZfbActivity.this,"绑定成功",Toast.LENGTH_SHORT);
                        // obj is the response's data map here; String.valueOf turns a missing key
                        // into the text "null" instead of throwing.
                        String account_id = String.valueOf(((HashMap)message.obj).get("alipayid"));
                        String realName = String.valueOf(((HashMap)message.obj).get("real_name"));
                        // Removing before adding keeps a single entry per key, and saving the
                        // whole object keeps every other cached profile field unchanged.
                        USERINFO.remove("withdraw_to");
                        USERINFO.addProperty("withdraw_to",account_id);
                        USERINFO.remove("withdraw_to_name");
                        USERINFO.addProperty("withdraw_to_name",realName);
                        SharedPreferencesUtils.put(BindingZfbActivity.this,"USERINFO",new Gson().toJson(USERINFO));
                        finish();
                        break;
                    case -1:
                        HashMap response = (HashMap)message.obj;
                        try {
                            // A quoted value loses its quotes, and a missing msg becomes "null"
                            // and is filtered out below, so a failure without a message shows no
                            // toast.
                            String msg = String.valueOf(response.get("msg")).replace("\"","");
                            if (!TextUtils.isEmpty(msg) && !"null".equals(msg)) {
                                Toast toast = Toast.makeText(BindingZfbActivity.this,msg,Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                            }
                        }catch (Exception e){

                        }
                        break;
                }
                // Returning false passes the message on to the Handler's own handleMessage, which
                // does nothing by default.
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindingzfbactivity_layout);
        // Views must be bound before initView, which writes into userPhone.
        unbinder = ButterKnife.bind(this);
        initView();
    }



    private void initView(){
        try {
            initHandler();
        }catch (Exception e){

        }
        setTitleName("绑定支付宝");

        // An empty or unreadable entry starts an empty profile, which a bind then fills.
        String USERINFOStr = String.valueOf(SharedPreferencesUtils.get(BindingZfbActivity.this,"USERINFO",""));

        try {
            USERINFO = new Gson().fromJson(USERINFOStr,JsonObject.class);
        }catch (Exception e){

        }
        if (USERINFO == null) {
            USERINFO = new JsonObject();
        }

        // Only prefills the field; the SMS request reads the field's current text, so an edit by
        // the user changes which number the code is sent to.
        mobile = String.valueOf(SharedPreferencesUtils.get(BindingZfbActivity.this,"MOBILE",""));


        userPhone.setText(mobile);
    }



    @OnClick(R.id.submit)
    public void submit(){
        String alipay_uname = zfb_username.getText().toString();
        // Only the account number is trimmed; the name and code are sent as typed.
        String alipay_id = zfb_number.getText().toString().trim();
        String smcode = userYZM.getText().toString();
        MySelfService.getInstance(this).bind_info_zfb(alipay_uname, alipay_id, smcode, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap object) {
                // Success needs both code "0" and non-null data; anything else is shown as an
                // error through what -1.
                if ("0".equals(String.valueOf(object.get("code"))) && object.get("data") != null){
                    Message message = new Message();
                    message.obj = object.get("data");
                    message.what = 2;
                    handler.sendMessage(message);
                }else {
                    Message message = new Message();
                    message.what = -1;
                    message.obj = object;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap object) {
                Message message = new Message();
                message.what = -1;
                message.obj = object;
                handler.sendMessage(message);
            }
        },this));

    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmClick(){

        // The SMS request is sent from CountDownTime's execute callback, with the code type
        // "update".
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                // 获取验证码
                LoginService.getInstance(BindingZfbActivity.this).getSmsCode(userPhone.getText().toString(),"update");

            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by getYzmClick once the screen is destroyed.
        if (countdowntime != null){
            countdowntime.stop();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
