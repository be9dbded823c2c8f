/*
 * Drives the pay-password screen from end to end under Robolectric. It opens the screen from the
 * settings page and checks each validation toast in turn. It then submits a matching pair and
 * checks the password on the stub server and the PAY_PASSWORD flag in preferences. Finally it logs
 * out and back in by SMS code to check that the set state survives a fresh login.
 */
package com.by.yuquan.app.myselft.transactionpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.SettingsTestBase;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySmsTransactionPasswordActivityTest extends SettingsTestBase {

    @Test
    public void payPasswordIsSetWithTheSmsCodeAndShownAsSetAfterLoggingInAgain() {
        // The screen starts in the not-set state and shows the logged-in account's mobile number.
        MySmsTransactionPasswordActivity page = openFromSettings(R.id.rl_pay_pwd, MySmsTransactionPasswordActivity.class);
        assertEquals("未设置", text(page, R.id.tv_state));
        assertEquals(MOBILE, text(page, R.id.tv_mobile));
        // Submitting before any code has been typed stops at the code check, so the first toast
        // asks for the code.
        click(page, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(page, R.id.tv_get_code);
        type(page, R.id.et_code, smsCode());
        // Each row holds the password, the repeat and the expected toast. Five digits gives the
        // six-digit toast even with an empty repeat, and 123456 against 654321 gives the mismatch
        // toast.
        String[][] cases = {{"12345", "", "请输入6位数字支付密码"}, {"123456", "654321", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            type(page, R.id.et_password, c[0]);
            type(page, R.id.et_password_again, c[1]);
            click(page, R.id.btn_submit);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Only the repeat is retyped, because the password field still holds 123456 from the last
        // case, so the pair now matches.
        type(page, R.id.et_password_again, "123456");
        click(page, R.id.btn_submit);
        waitToast("支付密码设置成功");
        assertTrue(page.isFinishing());
        // The stub server keeps the password as sent, and the app records the set state in
        // preferences as "1".
        assertEquals("123456", ApiServer.string(user, "pay_password"));
        assertEquals("1", SharedPreferencesUtils.get(page, "PAY_PASSWORD", ""));
        assertEquals("已设置", text(open(MySmsTransactionPasswordActivity.class), R.id.tv_state));

        // Logging out from settings and logging in again by SMS code makes the set state come back
        // through the login path.
        click(open(MySettingMainActivity.class), R.id.exit_login);
        MyLoginMobileActivity login = open(MyLoginMobileActivity.class);
        type(login, R.id.et_account, MOBILE);
        click(login, R.id.tv_verification_code);
        type(login, R.id.et_verification_code, smsCode());
        click(login, R.id.rl_go_next);
        // Login finishes asynchronously, so the test waits for the flag to return to "1" before it
        // reopens the screen.
        TestUtil.waitUntil(() -> "1".equals(SharedPreferencesUtils.get(login, "PAY_PASSWORD", "")));
        assertEquals("已设置", text(open(MySmsTransactionPasswordActivity.class), R.id.tv_state));
    }
}
