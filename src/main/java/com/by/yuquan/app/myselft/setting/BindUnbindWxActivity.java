/*
 * Binds WeChat in two halves. sendAuth hands a SendAuth request to WeChat, and it runs at once in
 * onCreate and again from the tv_wx_auth button. WeChat's answer is left in WXEntryActivity's
 * static resp and code. onResume reads them when the user comes back and sends the code with
 * "bind". Success finishes the screen; a failure shows the server's msg and stays, so the user can
 * authorise again.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.text.TextUtils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

/**
 * Binds WeChat to the account: asks WeChat for authorisation (SendAuth, as the WeChat login does)
 * and, once WeChat's answer has come back through WXEntryActivity, sends its code with
 * requestBindUnbindWx(code, "bind"); then returns to the settings.
 */
public class BindUnbindWxActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_unbind_wx);
        setTitleName("绑定微信");
        findViewById(R.id.tv_wx_auth).setOnClickListener(v -> sendAuth());
        // Starts authorisation as soon as the screen opens, so the user only taps the button to
        // retry.
        sendAuth();
    }

    private void sendAuth() {
        // Without WeChat installed, no request is sent and the user sees only the toast.
        if (!ShareUtils.getInstance(this).isWeiXinAppInstall()) {
            ToastUtils.showCenter(this, "未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        ShareUtils.getInstance(this).getWxapi().sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseResp resp = WXEntryActivity.resp;
        // onResume also runs on the first opening and after a cancelled or refused authorisation;
        // any answer that is absent, of another type, has a non-zero errCode or has an empty code
        // is ignored.
        if (resp == null || resp.getType() != 1 || resp.errCode != 0 || TextUtils.isEmpty(WXEntryActivity.code)) {
            return;
        }
        String code = WXEntryActivity.code;
        // The static code is cleared before the request, so a later onResume finds it empty and
        // does not bind a second time with the same code.
        WXEntryActivity.code = "";
        MySelfService.getInstance(this).requestBindUnbindWx(code, "bind", new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                ToastUtils.showCenter(BindUnbindWxActivity.this, "绑定成功");
                finish();
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(BindUnbindWxActivity.this, String.valueOf(map.get("msg")));
            }
        }, this));
    }
}
