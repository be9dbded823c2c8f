/*
 * Tests of the earnings screen ProfitMainActivity: the totals, the per-platform figures that
 * switch when the JD tab is tapped, the explanation dialogs, and the buttons to the withdrawal and
 * records screens. A second test opens the old version, ProfitMainActivity1, from its row through
 * MyTabUtil.openRow. Texts are read from the window's decor view.
 */
package com.by.yuquan.app.myselft.profit.v3;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.by.yuquan.app.MyTabUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfitMainActivityTest {

    @Test
    public void platformsRemindsAndLinks() {
        TestUtil.login("13800138000");
        ProfitMainActivity activity = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        // Figures arrive asynchronously, so the test waits for the total before reading the rest.
        TestUtil.waitUntil(() -> "356.80".equals(text(activity.getWindow().getDecorView(), R.id.sum_price)));
        assertEquals("70.00", text(activity.getWindow().getDecorView(), R.id.withdraw));
        assertEquals("500.00", text(activity.getWindow().getDecorView(), R.id.credit3));
        assertEquals("96.50", text(activity.getWindow().getDecorView(), R.id.jd_sum_price));
        // Before the platform switch, last_month_Settlement holds the first platform's figure,
        // 50.10.
        assertEquals("50.10", text(activity.getWindow().getDecorView(), R.id.last_month_Settlement));

        // jd_layout refills the same views with JD figures and moves the check mark from
        // tb_checked to jd_checked.
        TestUtil.click(activity.findViewById(R.id.jd_layout));
        assertEquals("20.30", text(activity.getWindow().getDecorView(), R.id.last_month_Settlement));
        assertEquals("0.80", text(activity.getWindow().getDecorView(), R.id.today_payment));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jd_checked).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tb_checked).getVisibility());

        // remind7 opens a dialog explaining that figure; it is read through
        // ShadowDialog.getLatestDialog.
        TestUtil.click(activity.findViewById(R.id.remind7));
        Dialog remind = ShadowDialog.getLatestDialog();
        assertEquals("昨日预估", text(remind.getWindow().getDecorView(), R.id.title));
        assertEquals("昨日已付款订单的预估收益，分享为其中来自分享订单的部分", text(remind.getWindow().getDecorView(), R.id.content));

        // tixianBtn starts the withdrawal screen and right_text_layout starts the records screen.
        TestUtil.click(activity.findViewById(R.id.tixianBtn));
        assertEquals(ExtractCash_tx_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestUtil.click(activity.findViewById(R.id.right_text_layout));
        assertEquals(ExtractcashDetailed_tx_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOldRowOpensTheSameScreen() {
        TestUtil.login("13800138000");
        // The row is found by its label; the result is cast to the old activity and waits for
        // tb_sum_price.
        ProfitMainActivity1 activity = (ProfitMainActivity1) MyTabUtil.openRow("收益明细（旧版）").get();
        TestUtil.waitUntil(() -> "210.30".equals(text(activity.getWindow().getDecorView(), R.id.tb_sum_price)));
    }
}
