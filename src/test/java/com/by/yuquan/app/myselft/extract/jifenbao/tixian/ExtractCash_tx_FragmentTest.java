/*
 * Robolectric tests of the withdrawal screen ExtractCash_tx_Activity against the ApiServer stub,
 * after TestUtil.login. The first test walks the refusals in order: empty amount, amount above the
 * balance, then no bound account for the chosen method. It then checks that none of these changed
 * the server balance. The second test binds an account on the server, relies on pause/resume to
 * show it, and withdraws part of the balance. Both wait for the balance text first, since the
 * over-balance check is made against that loaded 128.50.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtractCash_tx_FragmentTest {

    /**
     * Types the amount into cash_number and taps submit; an empty string exercises the
     * missing-amount refusal.
     */
    private static void submit(Activity activity, String amount) {
        ((EditText) activity.findViewById(R.id.cash_number)).setText(amount);
        TestUtil.click(activity.findViewById(R.id.submit));
    }

    @Test
    public void refusesEmptyTooLargeAndUnboundWithdrawals() {
        TestUtil.login("13800138000");
        Activity activity = Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup().get();
        // The balance arrives asynchronously, so nothing is submitted until it reads 128.50.
        TestUtil.waitUntil(() -> "128.50".equals(text(activity, R.id.ketixian)));
        assertEquals("提现", text(activity, R.id.titleBar_title));
        assertEquals("未绑定", text(activity, R.id.zhifubao_num_txt));
        submit(activity, "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 128.51 is one cent above the 128.50 balance, the smallest amount that must be refused as
        // over the balance.
        submit(activity, "128.51");
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        // 10 passes both local checks, so the refusal now comes from the unbound Alipay account;
        // waitUntil is used because this toast can come later than the local ones.
        submit(activity, "10");
        TestUtil.waitUntil(() -> "请先绑定支付宝".equals(ShadowToast.getTextOfLatestToast()));
        // Switching to check_wx changes the payout method, so the same 10 is now refused for the
        // unbound WeChat account.
        TestUtil.click(activity.findViewById(R.id.check_wx));
        submit(activity, "10");
        TestUtil.waitUntil(() -> "请先绑定微信".equals(ShadowToast.getTextOfLatestToast()));
        TestUtil.click(activity.findViewById(R.id.gobing_zfb));
        assertEquals(AddAccountNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Every refused submit left the server balance at 128.50.
        assertEquals("128.50", ApiServer.string(ApiServer.shared().userByMobile("13800138000"), "money"));
    }

    @Test
    public void allThenSubmitRecordsTheWithdrawal() {
        TestUtil.login("13800138000");
        ActivityController<ExtractCash_tx_Activity> controller = Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup();
        Activity activity = controller.get();
        TestUtil.waitUntil(() -> "128.50".equals(text(activity, R.id.ketixian)));
        // Bound meanwhile (e.g. in AddAccountNumberActivity): shown on return.
        ApiServer.shared().userByMobile("13800138000").addProperty("withdraw_to", "xiaoyu@example.com");
        // Pausing and resuming mimics coming back to the screen, which reloads the bound account
        // from the server.
        controller.pause().resume();
        TestUtil.waitUntil(() -> "xiaoyu@example.com".equals(text(activity, R.id.zhifubao_num_txt)));

        // tiquAll_layout fills cash_number with the whole balance; submit then overwrites it with
        // 100.
        TestUtil.click(activity.findViewById(R.id.tiquAll_layout));
        assertEquals("128.50", text(activity, R.id.cash_number));
        submit(activity, "100");
        // 128.50 - 100 = 28.50, checked both on screen and in the server record.
        TestUtil.waitUntil(() -> "28.50".equals(text(activity, R.id.ketixian)));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.cash_number));
        JsonObject user = ApiServer.shared().userByMobile("13800138000");
        assertEquals("28.50", ApiServer.string(user, "money"));
        JsonArray withdrawals = ApiServer.shared().data().getAsJsonArray("withdrawals");
        // The last element of withdrawals is the one just created, holding type alipay, the amount
        // formatted as 100.00 and the pending status.
        JsonObject last = withdrawals.get(withdrawals.size() - 1).getAsJsonObject();
        assertEquals("alipay 100.00 审核中", ApiServer.string(last, "type") + " " + ApiServer.string(last, "money") + " " + ApiServer.string(last, "status"));

        TestUtil.click(activity.findViewById(R.id.right_text_layout));
        // Robolectric does not start the next activity by itself, so the records screen is built
        // from the intent that right_text_layout started.
        Activity records = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestUtil.waitUntil(() -> records.findViewById(R.id.item_title) != null);
        assertEquals("提现到支付宝", text(records, R.id.item_title));
        assertEquals("100.00", text(records, R.id.item_money));
    }
}
