/*
 * A Robolectric test covers withdrawing points for a logged-in user against a 500.00 balance. It
 * checks the input rules, links an account on the stub server, and withdraws 120.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.by.yuquan.app.MyTabUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtractCashFragmentTest {

    /**
     * Types the amount and taps submit. Callers then read the toast or the refreshed balance.
     */
    private static void submit(Activity activity, String amount) {
        ((EditText) activity.findViewById(R.id.tixian_edt)).setText(amount);
        TestUtil.click(activity.findViewById(R.id.submit));
    }

    @Test
    public void withdrawsPointsToTheAccount() {
        TestUtil.login("13800138000");
        ActivityController<? extends Activity> controller = MyTabUtil.openRow("积分宝提现");
        Activity activity = controller.get();
        TestUtil.waitUntil(() -> "500.00".equals(text(activity, R.id.ketixian)));
        assertEquals("积分宝提现", text(activity, R.id.titleBar_title));
        assertEquals("未设置提现账号", text(activity, R.id.zhanghao));
        submit(activity, "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 500.01 is one cent above the 500.00 balance, so it is refused.
        submit(activity, "500.01");
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        // Without an account, tapping the account row starts AddAccountNumberActivity.
        TestUtil.click(activity.findViewById(R.id.zhifu_layout));
        assertEquals(AddAccountNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The account is set directly on the server user. Pausing and resuming is expected to
        // reload the screen so it shows the account.
        ApiServer.shared().userByMobile("13800138000").addProperty("withdraw_to", "xiaoyu@example.com");
        controller.pause().resume();
        TestUtil.waitUntil(() -> "xiaoyu@example.com".equals(text(activity, R.id.zhanghao)));
        assertEquals("更换", text(activity, R.id.changedZhiFuType));
        // Withdraw-all fills the field with the whole 500.00 balance.
        TestUtil.click(activity.findViewById(R.id.tiquAll_layout));
        assertEquals("500.00", text(activity, R.id.tixian_edt));
        submit(activity, "120");
        // Withdrawing 120 leaves 500.00 - 120 = 380.00 available and shows 120.00 as pending,
        // while jifenbaoNum stays 500.00. The server keeps 380.00 in credit3.
        TestUtil.waitUntil(() -> "380.00".equals(text(activity, R.id.ketixian)));
        assertEquals("120.00", text(activity, R.id.tixianzhong));
        assertEquals("500.00", text(activity, R.id.jifenbaoNum));
        assertEquals("380.00", ApiServer.string(ApiServer.shared().userByMobile("13800138000"), "credit3"));
    }
}
