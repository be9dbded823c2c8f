/*
 * Covers the older settings screen, SettingMainActivity, and the screens opened from either
 * settings screen: password change, server address, privacy switches and notices. Tests use the
 * SettingsTestBase helpers and check the server state through ApiServer. Setting the user's token
 * to "ended" makes the server refuse the next change, which exercises the failure toast and the
 * switch returning to its earlier state. The server address test changes Url's base URLs, and the
 * app's next service call then goes to the chosen address.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.transactionpassword.MySmsTransactionPasswordActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.internal.LinkedTreeMap;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The older settings screen and what opens from it: password, server address; privacy and notices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends SettingsTestBase {

    @Test
    public void olderSettingsOpensFromItsRouteAndItsRowsReachTheSameJobs() {
        user.addProperty("withdraw_to", "fish@example.com");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route map carries the url and label that ActivityManager.startActivity reads to pick
        // the older settings screen.
        LinkedTreeMap route = new LinkedTreeMap();
        route.put("url", "/setting_v1");
        route.put("label", "设置(旧版)");
        ActivityManager.getInstance().startActivity(host, route);
        SettingMainActivity old = openNext(host, SettingMainActivity.class);
        assertEquals("小鱼", text(old, R.id.nicheng_text));
        assertEquals(MOBILE, text(old, R.id.bingding_mobile_txt));
        assertEquals("当前版本1.0.0", text(old, R.id.versionName));
        TestUtil.waitUntil(() -> "已绑定".equals(text(old, R.id.bingding_zfb_txt)));

        // rows and screens are parallel arrays: a click on rows[i] must start screens[i], so a new
        // row needs its class at the same index.
        int[] rows = {R.id.changeNickname, R.id.weixNumber_layout, R.id.changeRealname, R.id.messageremind_layout,
                R.id.rl_set_password, R.id.privacy_settings_layout, R.id.bingding_wx_layout, R.id.chagedPhone,
                R.id.chagedPWD, R.id.setting_ip};
        Class<?>[] screens = {ChangeNickNameActivity.class, WeixNumberActivity.class, ChangeRealNameActivity.class,
                MyNoticeSettingActivity.class, MySmsTransactionPasswordActivity.class, PrivacySettingsActivity.class,
                BindUnbindWxActivity.class, MyLoginMobileActivity.class, ChangePWDActivity.class, SettingIpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(old, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        }
        int[] dialogRows = {R.id.bingding_zfb_layout, R.id.taobaorenzheng, R.id.setting_clear};
        // startsWith is used because some dialog texts go on past these openings.
        String[] contents = {"您确定要解除支付宝绑定？", "由于淘宝", "清除应用缓存？"};
        for (int i = 0; i < dialogRows.length; i++) {
            click(old, dialogRows[i]);
            assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content).startsWith(contents[i]));
        }
        click(old, R.id.checkappupdate);
        TestUtil.waitUntil(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title).startsWith("发现新版本"));
        click(old, R.id.exit_login);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtils.get(old, "TOKEN", ""));
    }

    @Test
    public void changePasswordChecksTheFormAndResetsItWithTheSmsCode() {
        SettingMainActivity old = open(SettingMainActivity.class);
        click(old, R.id.chagedPWD);
        ChangePWDActivity page = openNext(old, ChangePWDActivity.class);
        assertEquals(MOBILE, text(page, R.id.userPhone));
        assertFalse(page.findViewById(R.id.userPhone).isEnabled());
        // Checked in order: empty, 5 characters (under 6), 33 characters (over 32), then a valid
        // 8-character password with no SMS code yet.
        String[][] cases = {{"", "密码不能为空"}, {"12345", "密码不能小于6位"},
                {"123456789012345678901234567890123", "密码不能大于32位"}, {"newpass1", "验证码不能为空"}};
        for (String[] c : cases) {
            type(page, R.id.userNewPWD, c[0]);
            click(page, R.id.submit);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // The code button makes the server send an SMS, and smsCode waits until the server has
        // recorded it.
        click(page, R.id.getYzmBtn);
        type(page, R.id.userYZM, smsCode());
        click(page, R.id.submit);
        waitToast("密码修改成功");
        assertTrue(page.isFinishing());
        assertEquals("newpass1", ApiServer.string(user, "password"));

        // A stored mobile of "123" fails the phone check, so submit stops at the phone-number
        // toast.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", "{\"mobile\":\"123\"}");
        ActivityController<ChangePWDActivity> badMobile = Robolectric.buildActivity(ChangePWDActivity.class).setup();
        click(badMobile.get(), R.id.submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Leaving the screen while the code button counts down.
        click(badMobile.get(), R.id.getYzmBtn);
        // The activity is destroyed while the countdown runs, and settle then runs the pending
        // tasks against the destroyed screen.
        badMobile.pause().stop().destroy();
        TestUtil.settle();
    }

    @Test
    public void serverAddressIsChosenAndTheNextCallGoesThere() {
        // The screen first opens in custom mode with the API server's own base URL and that URL
        // plus "/h5/#" as the H5 address.
        String stand_in = ApiServer.shared().baseUrl();
        SettingMainActivity old = open(SettingMainActivity.class);
        click(old, R.id.setting_ip);
        SettingIpActivity page = openNext(old, SettingIpActivity.class);
        CheckBox prod = page.findViewById(R.id.zhengshi), test = page.findViewById(R.id.ceshi), custom = page.findViewById(R.id.zidingyi);
        assertTrue(custom.isChecked());
        assertEquals(View.VISIBLE, page.findViewById(R.id.zidingyi_layout).getVisibility());
        assertEquals(stand_in, text(page, R.id.serviceUrl));
        assertEquals(stand_in + "/h5/#", text(page, R.id.h5Url));

        // Choosing production unchecks the other two boxes and hides the custom fields; saving
        // stores ip_state 1 and switches Url.BASEURL to the production host.
        TestUtil.click(prod);
        assertFalse(custom.isChecked() || test.isChecked());
        assertEquals(View.GONE, page.findViewById(R.id.zidingyi_layout).getVisibility());
        click(page, R.id.submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SharedPreferencesUtils.get(page, "ip_state", 2));
        assertEquals("http://api.prod-server.example", Url.getInstance().BASEURL);

        // Custom mode stores ip_state 3 with both typed URLs, and the typed H5 URL becomes
        // BASE_HTML_URL.
        TestUtil.click(custom);
        assertFalse(prod.isChecked());
        assertEquals(stand_in, text(page, R.id.serviceUrl));
        type(page, R.id.h5Url, stand_in + "/m/#");
        click(page, R.id.submit);
        assertEquals(3, SharedPreferencesUtils.get(page, "ip_state", 2));
        assertEquals(stand_in, SharedPreferencesUtils.get(page, "ip_zdy_url", ""));
        assertEquals(stand_in + "/m/#", SharedPreferencesUtils.get(page, "ip_h5_url", ""));
        assertEquals(stand_in + "/m/#", Url.getInstance().BASE_HTML_URL);
        // A one-element array lets the anonymous listener hand its answer back to the test method.
        HashMap[] answer = new HashMap[1];
        MySelfService.getInstance(page).getAgreement(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                answer[0] = map;
            }

            @Override
            public void fail(HashMap map) {
            }
        });
        TestUtil.waitUntil(() -> answer[0] != null);
        // The agreement text arriving proves that the service call went to the custom base URL,
        // which is the API server.
        assertTrue(String.valueOf(answer[0].get("data")).contains("用户服务协议"));
    }

    @Test
    public void privacySwitchesFollowTheServerAndARejectedChangeReturns() {
        // if_show_user "0" on the server shows as the hide-info switch turned on, so the switch is
        // the inverse of the stored flag.
        user.addProperty("if_show_user", "0");
        PrivacySettingsActivity page = openFromSettings(R.id.rl_privacy, PrivacySettingsActivity.class);
        SwitchButton hideInfo = page.findViewById(R.id.sb_ios_grxxyc), hideOrders = page.findViewById(R.id.sb_ios_ddyc);
        TestUtil.waitUntil(hideInfo::isChecked);
        assertFalse(hideOrders.isChecked());
        TestUtil.click(hideOrders);
        // Turning hide-orders on writes if_show_order "0" to the server.
        TestUtil.waitUntil(() -> "0".equals(ApiServer.string(user, "if_show_order")));

        // With the token set to "ended" the server refuses the change, so the switch returns to
        // checked and the stored flag stays "0".
        user.addProperty("token", "ended");
        TestUtil.click(hideInfo);
        waitToast("设置失败,请重试");
        assertTrue(hideInfo.isChecked());
        assertEquals("0", ApiServer.string(user, "if_show_user"));
    }

    @Test
    public void notificationsAreKeptOnTheServer() {
        // The notice switch starts on from the server value; turning it off stores "0", and a
        // reopened screen reads that back as off.
        MyNoticeSettingActivity page = openFromSettings(R.id.rl_notice, MyNoticeSettingActivity.class);
        SwitchButton notice = page.findViewById(R.id.sb_notice);
        TestUtil.waitUntil(notice::isChecked);
        TestUtil.click(notice);
        TestUtil.waitUntil(() -> "0".equals(ApiServer.string(user, "notice")));
        SwitchButton reopened = open(MyNoticeSettingActivity.class).findViewById(R.id.sb_notice);
        TestUtil.settle();
        assertFalse(reopened.isChecked());

        // A refused change leaves the reopened switch off instead of keeping the tap.
        user.addProperty("token", "ended");
        TestUtil.click(reopened);
        waitToast("设置失败,请重试");
        assertFalse(reopened.isChecked());
    }
}
