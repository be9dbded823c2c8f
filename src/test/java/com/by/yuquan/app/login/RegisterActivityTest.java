/*
 * Robolectric tests of the form checks and final requests of the register and password-reset
 * screens against the ApiServer and LoginApi stubs. submit writes only the fields it is given, so
 * the steps of a test build on what earlier submits left in the form. It returns the toast seen
 * straight after the tap, or null when none was shown. smsCode requests a code and returns the one
 * LoginApi recorded for the mobile.
 */
package com.by.yuquan.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.stub.ApiServer;
import com.by.yuquan.stub.LoginApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** RegisterActivity and RetrievePasswordActivity: the same SMS form, another purpose. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** Fills the form (null leaves a field as it is) and submits it; returns the toast, if any. */
    static String submit(Activity screen, int button, String mobile, String code, String pwd, String surePwd) {
        // values[i] goes to the field ids[i], in the order mobile, code, password, confirmation.
        String[] values = {mobile, code, pwd, surePwd};
        int[] ids = {R.id.phoneNuber, R.id.userYzm, R.id.pwd_et, R.id.sure_pwd_et};
        for (int i = 0; i < ids.length; i++) {
            if (values[i] != null) {
                ((EditText) screen.findViewById(ids[i])).setText(values[i]);
            }
        }
        ShadowToast.reset();
        TestUtil.click(screen.findViewById(button));
        // This is read without waiting, so only checks done at once on the tap show here.
        // Asynchronous results need their own wait.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for the SMS code of mobile and returns it as read from the phone. */
    static String smsCode(Activity screen, String mobile) {
        ((EditText) screen.findViewById(R.id.phoneNuber)).setText(mobile);
        TestUtil.click(screen.findViewById(R.id.getyzmBtn));
        // The button starts counting down as soon as the code is requested.
        assertEquals("59S", ((Button) screen.findViewById(R.id.getyzmBtn)).getText().toString());
        TestUtil.waitUntil(() -> LoginApi.lastSmsCode(mobile) != null);
        return LoginApi.lastSmsCode(mobile);
    }

    @Test
    public void registerChecksTheFormThenCreatesTheAccount() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        int go = R.id.register_sumit;
        // The checks run in order: mobile format, code, password, confirmation, length, match.
        assertEquals("手机号格式错误", submit(screen, go, "12345", "", "", ""));
        assertEquals("验证码不能为空", submit(screen, go, "13300133000", null, null, null));
        // The code is now "1", but the password is still empty from the first submit.
        assertEquals("密码不能为空", submit(screen, go, null, "1", null, null));
        // The password is set while the confirmation is still empty, and the same message is
        // shown, so the confirmation is checked for emptiness too.
        assertEquals("密码不能为空", submit(screen, go, null, null, "abc123", null));
        // Five characters fail the six-character minimum.
        assertEquals("密码长度不能小于6位", submit(screen, go, null, null, "abc12", "abc12"));
        assertEquals("两次密码不一致", submit(screen, go, null, null, "abc123", "abc124"));
        // None of the refused submits reached the stub.
        assertNull(ApiServer.shared().userByMobile("13300133000"));

        String code = smsCode(screen, "13300133000");
        // The stored fields stay in place, so only the real code and a valid password pair are
        // given.
        submit(screen, go, null, code, "abc123", "abc123");
        TestUtil.waitUntil(screen::isFinishing);
        assertEquals("abc123", ApiServer.string(ApiServer.shared().userByMobile("13300133000"), "password"));
    }

    @Test
    public void forgotPasswordChecksTheFormThenChangesThePassword() {
        RetrievePasswordActivity screen = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        int go = R.id.retrivepwd_sumit;
        // An empty mobile fails the format check first.
        assertEquals("手机号格式错误", submit(screen, go, "", "", "", ""));
        assertEquals("验证码不能为空", submit(screen, go, "13800138000", null, null, null));
        assertEquals("密码不能为空", submit(screen, go, null, "1", null, null));
        // Three-character passwords pass here and are accepted at the end, so this form has no
        // length check.
        assertEquals("两次密码不一致", submit(screen, go, null, null, "abc", "abd"));

        String code = smsCode(screen, "13800138000");
        JsonObject user = ApiServer.shared().userByMobile("13800138000");
        // A wrong code shows no immediate toast. After settling, the stub password is still the
        // original one.
        assertEquals(null, submit(screen, go, null, code + "9", "abc", "abc"));
        TestUtil.settle();
        assertEquals("123456", ApiServer.string(user, "password"));
        submit(screen, go, null, code, "abc", "abc");
        TestUtil.waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc", ApiServer.string(user, "password"));
        // Unlike registering, a successful reset leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}
