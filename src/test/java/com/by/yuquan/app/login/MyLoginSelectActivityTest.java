/*
 * Robolectric tests cover MyLoginSelectActivity, the login choice screen, with and without
 * FakeWeChat installed. Without it, the login row goes straight to the SMS screen. With it, the
 * screen stays open and each login path is refused until the agreement box is ticked. For the
 * WeChat path, sendWechatRequest sends the authorisation request. The test then answers through
 * FakeWeChat, and a pause and resume of the controller stands for coming back to the app. A known
 * openid logs in at once, while an unknown one leads to the SMS screen in bind mode, which is
 * finished with MyLoginMobileActivityTest's helpers.
 */
package com.by.yuquan.app.login;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.MyTabUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.myselft.Routes;
import com.by.yuquan.app.myselft.invitation.InvitationFragment_new;
import com.by.yuquan.app.wxapi.FakeWeChat;
import com.by.yuquan.stub.ApiServer;
import com.by.yuquan.stub.LoginApi;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyLoginSelectActivityTest {

    /** The login buttons ignore a second tap within 1 s (their own clock). */
    private static void pastDoubleTapWindow() {
        // This is a real sleep, not looper time, because the buttons time taps with their own
        // clock. 1001 ms puts the next tap strictly past the 1000 ms window.
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of tapping too early.
            throw new AssertionError(e);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next screen in
     * order. It gives null when nothing was started.
     */
    private static Intent next(android.app.Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void myRowsOpenTheLoginScreensAndWithoutWechatTheSmsScreen() {
        // openRow opens the "my" tab row with the given label and returns the activity it started.
        assertEquals(RegisterActivity.class, MyTabUtil.openRow("注册").get().getClass());
        assertEquals(RetrievePasswordActivity.class, MyTabUtil.openRow("忘记密码").get().getClass());
        MyLoginSelectActivity choice = (MyLoginSelectActivity) MyTabUtil.openRow("登录").get();
        Intent sms = next(choice, MyLoginMobileActivity.class);
        // The default passed is true, so reading false shows the extra was set to false
        // explicitly.
        assertFalse(sms.getBooleanExtra("isBind", true));
        assertTrue(choice.isFinishing());
    }

    @Test
    public void withWechatTheChoiceNeedsTheAgreement() {
        // Once installed, WeChat counts as available, so the choice screen stays open.
        FakeWeChat.install();
        MyLoginSelectActivity choice = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        assertFalse(choice.isFinishing());
        assertEquals("《鱼泉用户协议》", ((TextView) choice.findViewById(R.id.tv_yhxy)).getText().toString());
        TestUtil.click(choice.findViewById(R.id.rl_wx_login));
        assertEquals("请先查看和同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // The bottom toggle reveals the phone row and changes its own label.
        TestUtil.click(choice.findViewById(R.id.ll_login_bottom));
        assertEquals(View.VISIBLE, choice.findViewById(R.id.rl_phone_login).getVisibility());
        assertEquals("返回", ((TextView) choice.findViewById(R.id.tv_login_bottom_text)).getText().toString());
        TestUtil.click(choice.findViewById(R.id.rl_phone_login));
        assertEquals("请先查看和同意《鱼泉用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        TestUtil.click(choice.findViewById(R.id.tv_yhxy));
        // The user agreement opens AboutAgreementActivity with type "2", and the privacy policy
        // with type "1".
        assertEquals("2", next(choice, AboutAgreementActivity.class).getStringExtra("type"));
        TestUtil.click(choice.findViewById(R.id.tv_ysxy));
        assertEquals("1", next(choice, AboutAgreementActivity.class).getStringExtra("type"));
        TestUtil.click(choice.findViewById(R.id.tv_login_check));
        // The refused phone tap above was inside the window, so the test waits it out before
        // tapping again.
        pastDoubleTapWindow();
        TestUtil.click(choice.findViewById(R.id.tvLoginPhone));
        next(choice, MyLoginMobileActivity.class);
        assertTrue(choice.isFinishing());
    }

    /**
     * Builds the screen, ticks the agreement, taps the WeChat button and takes the request
     * FakeWeChat received. The controller is returned so callers can pause and resume the
     * activity.
     */
    private static ActivityController<MyLoginSelectActivity> sendWechatRequest() {
        ActivityController<MyLoginSelectActivity> controller = Robolectric.buildActivity(MyLoginSelectActivity.class).setup();
        TestUtil.click(controller.get().findViewById(R.id.tv_login_check));
        TestUtil.click(controller.get().findViewById(R.id.rl_wx_login));
        FakeWeChat.takeRequest();
        return controller;
    }

    @Test
    public void wechatLoginStoresTheSessionOfTheLinkedAccount() {
        FakeWeChat.install();
        JsonObject user = ApiServer.shared().userByMobile("13800138002");
        // Linking the openid to an existing stub user makes the authorisation below log into that
        // account.
        user.addProperty("wechat_openid", "o_wx_1002");
        ActivityController<MyLoginSelectActivity> controller = sendWechatRequest();
        FakeWeChat.answerAuth(LoginApi.wechatAuthorize("o_wx_1002", "阿花"), BaseResp.ErrCode.ERR_OK);
        controller.pause().resume();
        TestUtil.waitUntil(() -> controller.get().isFinishing());
        assertEquals(ApiServer.string(user, "token"), pref("TOKEN"));
        // The id, mobile and invite code all come from the linked stub user.
        assertEquals("1002", pref("USERID"));
        assertEquals("13800138002", pref("MOBILE"));
        TestUtil.waitUntil(() -> "YQ1002".equals(pref("INVITE_CODE")));
        // The invite screen shows the invite code stored by the login.
        InvitationFragment_new invite = (InvitationFragment_new) Routes.open("/invite");
        assertEquals("YQ1002", invite.tvVerificationCode.getText().toString());
    }

    @Test
    public void newWechatUserBindsAMobileFirst() {
        FakeWeChat.install();
        ActivityController<MyLoginSelectActivity> controller = sendWechatRequest();
        // No stub user has this openid, so no session is stored and the screen hands over to
        // binding.
        FakeWeChat.answerAuth(LoginApi.wechatAuthorize("o_wx_new", "微信新用户"), BaseResp.ErrCode.ERR_OK);
        controller.pause().resume();
        TestUtil.waitUntil(() -> controller.get().isFinishing());
        Intent bind = next(controller.get(), MyLoginMobileActivity.class);
        assertTrue(bind.getBooleanExtra("isBind", false));
        assertEquals("", pref("TOKEN"));

        MyLoginMobileActivity screen = MyLoginMobileActivityTest.open(bind);
        MyLoginMobileActivityTest.enter(screen, "13500135000", null);
        MyLoginMobileActivityTest.submitAndWait(screen);
        JsonObject user = ApiServer.shared().userByMobile("13500135000");
        // The bind gives the new account the openid from the authorisation.
        assertEquals("o_wx_new", ApiServer.string(user, "wechat_openid"));
        assertEquals(ApiServer.string(user, "token"), pref("TOKEN"));
    }

    @Test
    public void cancelledOrUnansweredAuthorisationLeavesTheButtonWorking() {
        FakeWeChat.install();
        ActivityController<MyLoginSelectActivity> controller = sendWechatRequest();
        // Back from WeChat without an answer (e.g. through the recent apps).
        controller.pause().resume();
        pastDoubleTapWindow();
        TestUtil.click(controller.get().findViewById(R.id.rl_wx_login));
        FakeWeChat.takeRequest();
        // A cancelled answer carries no authorisation, and the screen stays open.
        FakeWeChat.answerAuth(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        controller.pause().resume();
        TestUtil.settle();
        assertFalse(controller.get().isFinishing());
        pastDoubleTapWindow();
        // After both cases a third tap still sends a fresh request.
        TestUtil.click(controller.get().findViewById(R.id.rl_wx_login));
        FakeWeChat.takeRequest();
    }
}
