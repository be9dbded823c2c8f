/*
 * Robolectric tests cover MyLoginMobileActivity, the SMS screen that logs in, creates an account
 * or binds a mobile to a logged-in account, against the ApiServer and LoginApi stubs. open, enter
 * and submitAndWait are package-visible statics because MyLoginSelectActivityTest reuses them to
 * finish a bind. enter waits until LoginApi has recorded the code sent to the mobile, and only
 * then types it. submitAndWait treats a finishing screen as success. The tests read the stored
 * session back through SettingsTestBase.pref.
 */
package com.by.yuquan.app.login;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.stub.ApiServer;
import com.by.yuquan.stub.LoginApi;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyLoginMobileActivityTest {

    /**
     * The intent carries the mode: plain login with no extras, or "isBind" and "isAllowJump" for
     * binding.
     */
    static MyLoginMobileActivity open(Intent intent) {
        return Robolectric.buildActivity(MyLoginMobileActivity.class, intent).setup().get();
    }

    /** Types the mobile, asks for the code and types it as read from the phone (or the one given). */
    static void enter(Activity screen, String mobile, String code) {
        ((EditText) screen.findViewById(R.id.et_account)).setText(mobile);
        TestUtil.click(screen.findViewById(R.id.tv_verification_code));
        TestUtil.waitUntil(() -> LoginApi.lastSmsCode(mobile) != null);
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(code != null ? code : LoginApi.lastSmsCode(mobile));
    }

    static void submitAndWait(Activity screen) {
        TestUtil.click(screen.findViewById(R.id.rl_go_next));
        // Only a successful submit finishes the screen. A refused one never does, so use
        // toastAfter for refusals instead.
        TestUtil.waitUntil(screen::isFinishing);
    }

    private static String toastAfter(Activity screen, int id) {
        // Reset first so a toast left by an earlier step cannot satisfy the wait below.
        ShadowToast.reset();
        TestUtil.click(screen.findViewById(id));
        TestUtil.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsLoginCreatesTheAccountAndStoresTheSession() {
        MyLoginMobileActivity screen = open(new Intent());
        assertEquals("+86", ((TextView) screen.findViewById(R.id.tv_account_before)).getText().toString());
        enter(screen, "13700137000", null);
        // Right after the request the code button already counts down and shows the seconds left.
        assertEquals("59S", ((TextView) screen.findViewById(R.id.tv_verification_code)).getText().toString());
        submitAndWait(screen);
        JsonObject user = ApiServer.shared().userByMobile("13700137000");
        assertNotNull(user);
        assertEquals(ApiServer.string(user, "token"), pref("TOKEN"));
        assertEquals(ApiServer.string(user, "id"), pref("USERID"));
        assertEquals("13700137000", pref("MOBILE"));
        // The invite code is stored after the token and id, so it is waited for rather than read
        // at once.
        TestUtil.waitUntil(() -> ApiServer.string(user, "invite_code").equals(pref("INVITE_CODE")));
        assertTrue(pref("USERINFO").contains("13700137000"));
    }

    @Test
    public void badMobileEmptyOrWrongCodeAreRefused() {
        MyLoginMobileActivity screen = open(new Intent());
        ((EditText) screen.findViewById(R.id.et_account)).setText("1380013");
        // A seven-digit mobile is refused before any code is sent, so the button keeps its label
        // instead of counting down.
        assertEquals("手机号格式错误", toastAfter(screen, R.id.tv_verification_code));
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_verification_code)).getText().toString());
        assertEquals("手机号格式错误", toastAfter(screen, R.id.rl_go_next));
        // An empty code is passed: the SMS is still requested, but the field stays blank.
        enter(screen, "13800138000", "");
        assertEquals("验证码不能为空", toastAfter(screen, R.id.rl_go_next));
        String right = LoginApi.lastSmsCode("13800138000");
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(right.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(screen, R.id.rl_go_next));
        // None of the refused submits stored a token.
        assertEquals("", pref("TOKEN"));
    }

    @Test
    public void bindGivesTheLoggedInAccountTheMobile() {
        JsonObject user = TestUtil.login("13800138000");
        // The stub user's mobile is blanked so there is a mobile left to bind.
        user.addProperty("mobile", "");
        MyLoginMobileActivity screen = open(new Intent().putExtra("isBind", true).putExtra("isAllowJump", false));
        assertEquals("绑定手机号", ((TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());
        enter(screen, "13900139000", null);
        submitAndWait(screen);
        // Binding writes the new mobile onto the logged-in stub user and keeps that user's token.
        assertEquals("13900139000", ApiServer.string(user, "mobile"));
        assertEquals("13900139000", pref("MOBILE"));
        assertEquals(ApiServer.string(user, "token"), pref("TOKEN"));
    }

    @Test
    public void scannedInviteCodeIsSentWithTheLogin() {
        MyLoginMobileActivity screen = open(new Intent());
        TestUtil.click(screen.findViewById(R.id.iv_scan));
        // The scan icon starts ScanActivity for a result. Its intent is reused to build the
        // scanner and to deliver the answer.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<ScanActivity> camera = Robolectric.buildActivity(ScanActivity.class, scan).setup();
        ScanActivity scanner = camera.get();
        // A decoded QR result finishes the scanner with the scanned text as its result.
        scanner.handleResult(new Result("YQ1001", null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        camera.pause().stop().destroy(); // the camera's thread ends
        // The scanner's result intent is handed back as the answer to the screen's request, which
        // fills the invitation field.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("YQ1001", ((EditText) screen.findViewById(R.id.et_invitation_code)).getText().toString());
        enter(screen, "13600136000", null);
        submitAndWait(screen);
        // The stub records the referrer as 1001 for the sent code YQ1001.
        assertEquals("1001", ApiServer.string(ApiServer.shared().userByMobile("13600136000"), "referrer"));
        assertNotEquals("", pref("TOKEN"));
    }
}
