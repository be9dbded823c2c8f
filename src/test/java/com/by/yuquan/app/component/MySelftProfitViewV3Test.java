/*
 * Exercises the earnings panel on the "my" tab of MainTabAcitivity, opened through
 * MyTabUtil.openMy. It covers a logged-out user, logged-in users whose figures come from the stub
 * server, and flags that hide parts of the panel. Tests change shared state before opening the
 * tab: the login through TestUtil.login, ApiServer.shared() data, and AppApplication.USER_CONFIG.
 * tapAndGetStarted clicks one view and reports which screen started, adding the hosted fragment
 * name when the intent carries one.
 */
package com.by.yuquan.app.component;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.MyTabUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MySelftProfitViewV3Test {

    /**
     * Returns the started class name, followed by "/" and the "fragment" extra when present, e.g.
     * FragmentContainerActivity/EquityCenterFragment. It throws NullPointerException if the click
     * starts nothing.
     */
    private static String tapAndGetStarted(Activity activity, int id) {
        TestUtil.click(activity.findViewById(id));
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getClassName() + (started.hasExtra("fragment") ? "/" + started.getStringExtra("fragment") : "");
    }

    @Test
    public void loggedOutShowsZerosAndLeadsToLogin() {
        MainTabAcitivity activity = MyTabUtil.openMy();
        // Without a login every figure shows zero, and both the details and join buttons lead to
        // the login choice screen.
        assertEquals("0.00", text(activity, R.id.tv_ljygsy));
        assertEquals("0.00", text(activity, R.id.four_numer));
        assertEquals("0", text(activity, R.id.all_order_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_upgrade).getVisibility());
        assertEquals(MyLoginSelectActivity.class.getName(), tapAndGetStarted(activity, R.id.lookDetails));
        assertEquals(MyLoginSelectActivity.class.getName(), tapAndGetStarted(activity, R.id.btn_join));
        // The withdrawal button opens its screen even when logged out.
        assertEquals(ExtractCash_tx_Activity.class.getName(), tapAndGetStarted(activity, R.id.tvTixian));
    }

    @Test
    public void loggedInShowsTheServersFiguresAndOpensTheScreens() {
        TestUtil.login("13800138000");
        JsonObject order = new JsonObject();
        order.addProperty("uid", "1001");
        // An order stamped with the current time falls in the current month, which is what
        // benyue_order_num equal to 1 below expects.
        order.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ApiServer.shared().data().getAsJsonArray("orders").add(order);
        MainTabAcitivity activity = MyTabUtil.openMy();
        // Waits until the server figures have replaced the zero defaults for both the total and
        // the order count.
        TestUtil.waitUntil(() -> "356.80".equals(text(activity, R.id.tv_ljygsy)) && "4".equals(text(activity, R.id.all_order_num)));
        assertEquals("每月20号结算上月确认收货订单", text(activity, R.id.tvSettleDay));
        assertEquals("3.20", text(activity, R.id.one_numer));
        assertEquals("45.60", text(activity, R.id.two_numer));
        assertEquals("88.00", text(activity, R.id.three_numer));
        assertEquals("76.40", text(activity, R.id.four_numer));
        assertEquals("1", text(activity, R.id.benyue_order_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_upgrade).getVisibility());
        assertEquals(ProfitMainActivity.class.getName(), tapAndGetStarted(activity, R.id.lookDetails));
        // Once logged in, join opens EquityCenterFragment in the generic container instead of the
        // login screen.
        assertEquals(FragmentContainerActivity.class.getName() + "/" + EquityCenterFragment.class.getName(), tapAndGetStarted(activity, R.id.btn_join));
    }

    @Test
    public void aSeededFanHasEveryFigureAndCanAskForAWithdrawal() {
        // This seeded account shows a zero estimate but a withdrawable 30.50. Submitting 10 ends
        // in the toast asking for an account binding first.
        TestUtil.login("13800138002");
        MainTabAcitivity activity = MyTabUtil.openMy();
        TestUtil.waitUntil(() -> "每月20号结算上月确认收货订单".equals(text(activity, R.id.tvSettleDay)));
        assertEquals("0.00", text(activity, R.id.tv_ljygsy));
        Activity withdraw = Robolectric.buildActivity(ExtractCash_tx_Activity.class).setup().get();
        TestUtil.waitUntil(() -> "30.50".equals(text(withdraw, R.id.ketixian)));
        ((EditText) withdraw.findViewById(R.id.cash_number)).setText("10");
        TestUtil.click(withdraw.findViewById(R.id.submit));
        TestUtil.waitUntil(() -> "请先绑定支付宝".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void topLevelHidesTheBannerAndIsOrderZeroHidesTheOrders() {
        TestUtil.login("13800138000");
        // Marking the stub user top-level after login hides the upgrade banner once the panel
        // loads.
        ApiServer.shared().userByMobile("13800138000").addProperty("isTopLevel", "1");
        TestUtil.waitUntil(() -> AppApplication.CONFIG != null);
        // IS_ORDER is set to "0" only after CONFIG is non-null and before the tab is opened, and
        // the order section is then hidden.
        AppApplication.USER_CONFIG.put("IS_ORDER", "0");
        MainTabAcitivity activity = MyTabUtil.openMy();
        TestUtil.waitUntil(() -> "356.80".equals(text(activity, R.id.tv_ljygsy)));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_upgrade).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.order_content_layout).getVisibility());
    }
}
