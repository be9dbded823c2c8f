/*
 * Tests of Alipay and WeChat binding, the account-safety screen and account cancellation. They
 * build on SettingsTestBase helpers (open, openNext, openFromSettings, click, type, smsCode,
 * waitToast, pref) and on its user and MOBILE fields. The user record is read with
 * ApiServer.string, and changes made to it before a screen opens show on that screen, so it serves
 * both to set up server state and to check what the screens sent. Cached profile and token state
 * is read back through pref.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.myselft.transactionpassword.MySmsTransactionPasswordActivity;
import com.by.yuquan.app.wxapi.FakeWeChat;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;
import com.by.yuquan.stub.LoginApi;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Alipay and WeChat binding, the account-safety screen and account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class AccountBindingTest extends SettingsTestBase {

    /** Confirms the dialog showing now, after checking its text. */
    private static void confirm(String content) {
        // Fails if the latest dialog's content differs from the expected text, then taps its
        // submit button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(content, text(dialog.getWindow().getDecorView(), R.id.content));
        TestUtil.click(dialog.findViewById(R.id.submit));
    }

    @Test
    public void alipayBindsWithTheFormAndUnbinds() {
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        // settle lets the settings screen finish loading before its row is tapped.
        TestUtil.settle();
        // With nothing bound, the Alipay row opens the BindingZfbActivity form.
        click(settings, R.id.rl_zfb);
        BindingZfbActivity form = openNext(settings, BindingZfbActivity.class);
        assertEquals(MOBILE, text(form, R.id.userPhone));
        click(form, R.id.getYzmBtn);
        // The code is read after it is requested; appending 9 makes it wrong, so the first submit
        // is refused and the second passes.
        String code = smsCode();
        type(form, R.id.zfb_username, "余小鱼");
        type(form, R.id.zfb_number, "fish@example.com");
        type(form, R.id.userYZM, code + "9");
        click(form, R.id.submit);
        waitToast("验证码错误");
        type(form, R.id.userYZM, code);
        click(form, R.id.submit);
        waitToast("绑定成功");
        // A successful bind finishes the form, stores the account on the server and updates the
        // cached USERINFO preference.
        assertTrue(form.isFinishing());
        assertEquals("fish@example.com", ApiServer.string(user, "withdraw_to"));
        assertTrue(pref("USERINFO").contains("fish@example.com"));

        MySettingMainActivity back = open(MySettingMainActivity.class);
        TestUtil.waitUntil(() -> "已绑定".equals(text(back, R.id.tv_zfb)));
        // Once bound, the same row asks to unbind instead of opening the form.
        click(back, R.id.rl_zfb);
        confirm("您确定要解除支付宝绑定？");
        TestUtil.waitUntil(() -> "未绑定".equals(text(back, R.id.tv_zfb)));
        assertEquals("", ApiServer.string(user, "withdraw_to"));
    }

    @Test
    public void alipayUnbindsAndBindsWithNoCachedProfile() {
        user.addProperty("withdraw_to", "fish@example.com");
        // The cached profile is removed before opening, so the bound state must come from the
        // server.
        SharedPreferencesUtils.remove(RuntimeEnvironment.getApplication(), "USERINFO");
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        TestUtil.waitUntil(() -> "已绑定".equals(text(settings, R.id.tv_zfb)));
        click(settings, R.id.rl_zfb);
        confirm("您确定要解除支付宝绑定？");
        TestUtil.waitUntil(() -> "未绑定".equals(text(settings, R.id.tv_zfb)));

        TestUtil.settle();
        // The cache is removed again after settle so the form opens with no cached profile, yet a
        // success must still write it.
        SharedPreferencesUtils.remove(settings, "USERINFO");
        click(settings, R.id.rl_zfb);
        BindingZfbActivity form = openNext(settings, BindingZfbActivity.class);
        click(form, R.id.getYzmBtn);
        type(form, R.id.zfb_username, "余小鱼");
        type(form, R.id.zfb_number, "fish2@example.com");
        type(form, R.id.userYZM, smsCode());
        click(form, R.id.submit);
        waitToast("绑定成功");
        // Finishing can follow the toast, so the test waits for it instead of asserting at once.
        TestUtil.waitUntil(form::isFinishing);
        assertTrue(pref("USERINFO").contains("fish2@example.com"));
    }

    @Test
    public void alipayAuthorisationIsRefused() {
        // With ALIPAY_BIND_TYPE set to "1", tapping the row ends in the 授权失败 toast rather than
        // opening the form.
        AppApplication.USER_CONFIG.put("ALIPAY_BIND_TYPE", "1");
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        TestUtil.settle();
        click(settings, R.id.rl_zfb);
        waitToast("授权失败");
    }

    @Test
    public void weChatUnbindsAndBindsAgain() {
        user.addProperty("wechat_openid", "oWx_old");
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        TestUtil.waitUntil(() -> "已绑定".equals(text(settings, R.id.tv_wx)));
        click(settings, R.id.rl_wx);
        confirm("确定解除微信绑定？");
        TestUtil.waitUntil(() -> "未绑定".equals(text(settings, R.id.tv_wx)));
        assertEquals("", ApiServer.string(user, "wechat_openid"));

        // Now unbound, the row starts BindUnbindWxActivity; FakeWeChat is installed before that
        // screen is built from the intent.
        click(settings, R.id.rl_wx);
        Intent bind = shadowOf(settings).getNextStartedActivity();
        FakeWeChat.install();
        ActivityController<BindUnbindWxActivity> screen = Robolectric.buildActivity(BindUnbindWxActivity.class, bind).setup();
        // The request the screen sent is taken first; an authorised answer with ERR_OK is then
        // queued, and pause/resume mimics returning from WeChat so the screen goes on to bind.
        FakeWeChat.takeRequest();
        FakeWeChat.answerAuth(LoginApi.wechatAuthorize("oWx_bind_openid", "小鱼"), BaseResp.ErrCode.ERR_OK);
        screen.pause().resume();
        waitToast("绑定成功");
        assertTrue(screen.get().isFinishing());
        assertEquals("oWx_bind_openid", ApiServer.string(user, "wechat_openid"));
    }

    @Test
    public void accountSafetyShowsTheStatesAndRunsItsRows() {
        user.addProperty("withdraw_to", "fish@example.com");
        MyAccountnumberSafeActivity safe = openFromSettings(R.id.rl_accountnumber, MyAccountnumberSafeActivity.class);
        assertEquals("账号与安全", text(safe, R.id.titleBar_title));
        assertEquals(MOBILE, text(safe, R.id.tv_mobile));
        TestUtil.waitUntil(() -> "已绑定".equals(text(safe, R.id.tv_zfb)));
        assertEquals("未绑定", text(safe, R.id.tv_wx));

        // Parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.rl_pay_pwd, R.id.rl_account_cancellation, R.id.rl_wx};
        Class<?>[] screens = {MySmsTransactionPasswordActivity.class, MyAccountCancellationActivity.class, BindUnbindWxActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(safe, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
        }
        click(safe, R.id.rl_mobile);
        // The mobile row starts no screen.
        assertNull(shadowOf(safe).getNextStartedActivity());
        click(safe, R.id.rl_tb_auth);
        // The Taobao row shows a dialog titled 淘宝渠道认证 instead of starting a screen.
        assertEquals("淘宝渠道认证", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
        click(safe, R.id.rl_zfb);
        // The Alipay row on this screen unbinds through the same confirm dialog as in settings.
        confirm("您确定要解除支付宝绑定？");
        TestUtil.waitUntil(() -> "未绑定".equals(text(safe, R.id.tv_zfb)));
        assertEquals("", ApiServer.string(user, "withdraw_to"));
    }

    @Test
    public void accountCancellationWithTheSmsCode() {
        MyAccountCancellationActivity page = openFromSettings(R.id.rl_account_cancellation, MyAccountCancellationActivity.class);
        assertEquals(MOBILE, text(page, R.id.tv_mobile));
        click(page, R.id.btn_cancellation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(MOBILE, text(dialog.getWindow().getDecorView(), R.id.tv_account));
        TestUtil.click(dialog.findViewById(R.id.btn_go));
        // Submitting with no code is refused before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        TestUtil.click(dialog.findViewById(R.id.tv_get_verification));
        String code = smsCode();
        EditText field = dialog.findViewById(R.id.et_verification);
        field.setText(code + "9");
        TestUtil.click(dialog.findViewById(R.id.btn_go));
        waitToast("验证码错误");
        field.setText(code);
        TestUtil.click(dialog.findViewById(R.id.btn_go));
        // Success finishes the page, removes the user from the server and empties the stored
        // TOKEN.
        waitToast("账户已注销");
        assertTrue(page.isFinishing());
        assertNull(ApiServer.shared().userByMobile(MOBILE));
        assertEquals("", pref("TOKEN"));

        // Logged out there is no mobile to send a code to.
        MyAccountCancellationActivity again = open(MyAccountCancellationActivity.class);
        click(again, R.id.btn_cancellation);
        TestUtil.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_get_verification));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }
}
