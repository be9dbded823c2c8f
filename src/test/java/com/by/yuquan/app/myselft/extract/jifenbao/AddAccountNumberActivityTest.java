/*
 * Robolectric tests cover adding and replacing a withdrawal account. fill types the name, account
 * and code and taps submit, and each test reads the toast it leaves. A code requested through
 * getYzmBtn and read by smsCode adds the account on the stub server and in the USERINFO
 * preference. A second screen then titles itself for replacing, refuses an unissued code and
 * accepts a fresh one.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddAccountNumberActivityTest {

    /**
     * Sets all three fields before submitting, so each call fully replaces the previous input.
     */
    private static void fill(AddAccountNumberActivity activity, String name, String account, String code) {
        ((EditText) activity.findViewById(R.id.zfb_username)).setText(name);
        ((EditText) activity.findViewById(R.id.zfb_number)).setText(account);
        ((EditText) activity.findViewById(R.id.userYZM)).setText(code);
        TestUtil.click(activity.findViewById(R.id.submit));
    }

    @Test
    public void emptyFieldsAreRefusedInOrder() {
        TestUtil.login("13800138000");
        AddAccountNumberActivity activity = Robolectric.buildActivity(AddAccountNumberActivity.class).setup().get();
        assertEquals("添加账号", ((TextView) activity.findViewById(R.id.titleBar_title)).getText().toString());
        // Each call leaves exactly one field empty, so each toast shows which check fires. The
        // name is checked before the account, and the account before the code.
        fill(activity, "", "a@b.com", "1");
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        fill(activity, "小鱼", "", "1");
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        fill(activity, "小鱼", "a@b.com", "");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSmsCodeAddsTheAccountAndAReplaceSaysSo() {
        TestUtil.login("13800138000");
        AddAccountNumberActivity activity = Robolectric.buildActivity(AddAccountNumberActivity.class).setup().get();
        // The code is requested before it is read, so smsCode has an issued code to return.
        TestUtil.click(activity.findViewById(R.id.getYzmBtn));
        fill(activity, "小鱼", "xiaoyu@example.com", smsCode());
        // Success finishes the activity, so isFinishing is awaited before the toast and stored
        // data are checked.
        TestUtil.waitUntil(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = ApiServer.shared().userByMobile("13800138000");
        assertEquals("xiaoyu@example.com", ApiServer.string(user, "withdraw_to"));
        // The new account is expected both on the server user and inside the locally saved
        // USERINFO string.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("xiaoyu@example.com"));

        AddAccountNumberActivity again = Robolectric.buildActivity(AddAccountNumberActivity.class).setup().get();
        assertEquals("更换账号", ((TextView) again.findViewById(R.id.titleBar_title)).getText().toString());
        // A code that was never issued is refused, so after settling the screen is still open. A
        // fresh request and its code then succeed with a different toast.
        fill(again, "小鱼", "new@example.com", "000000");
        TestUtil.settle();
        assertFalse(again.isFinishing());
        TestUtil.click(again.findViewById(R.id.getYzmBtn));
        fill(again, "小鱼", "new@example.com", smsCode());
        TestUtil.waitUntil(again::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
