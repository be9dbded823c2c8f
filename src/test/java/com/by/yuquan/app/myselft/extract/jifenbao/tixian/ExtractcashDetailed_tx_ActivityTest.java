/*
 * Tests of the withdrawal records list, ExtractcashDetailed_tx_Activity: newest-first paging with
 * a footer row, a failed page retried from that footer, the empty view, and the link to
 * FanyongActivity shown only to operator users. Rows are appended to the stub server's withdrawals
 * array before the activity is built, so the first request already sees them.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtractcashDetailed_tx_ActivityTest {

    /**
     * Rows off screen have no holder until laid out, so this waits for the holder at that position
     * before reading its item_title.
     */
    private static TextView row(RecyclerView list, int position) {
        TestUtil.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title);
    }

    @Test
    public void pagesThroughTheRecordsToTheEndAndAsksAFailedPageAgain() {
        TestUtil.login("13800138000");
        JsonArray withdrawals = ApiServer.shared().data().getAsJsonArray("withdrawals");
        // With the two rows the list holds beyond these twelve, 14 rows in all are shown for this
        // user.
        for (int i = 1; i <= 12; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", "1001");
            row.addProperty("title", "提现 " + i);
            withdrawals.add(row);
        }
        ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listView);
        // 11 is one page of 10 rows plus the footer row.
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Newest first: the last row added, 12, sits at position 0.
        assertEquals("提现 12", row(list, 0).getText().toString());
        // The commissions link stays hidden for a user who is not an operator.
        assertEquals(View.GONE, activity.right_text.getVisibility());

        // The second page fails (the server loses its list): the footer says so, and a tap on it
        // asks for that page again.
        ApiServer.shared().data().remove("withdrawals");
        // Scrolling to the footer at position 10 asks for the next page.
        list.scrollToPosition(10);
        TestUtil.waitUntil(() -> list.findViewHolderForAdapterPosition(10) != null
                && list.findViewHolderForAdapterPosition(10).itemView instanceof TextView
                && "加载失败".equals(((TextView) list.findViewHolderForAdapterPosition(10).itemView).getText().toString()));
        // The same array is put back before the tap, so the retried page succeeds.
        ApiServer.shared().data().add("withdrawals", withdrawals);
        TestUtil.click(list.findViewHolderForAdapterPosition(10).itemView);
        // 15 = 10 rows + the 4 remaining rows + the footer; row 10 is then the eleventh newest, 提现
        // 2.
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("提现 2", row(list, 10).getText().toString());
        list.scrollToPosition(14);
        TestUtil.waitUntil(() -> list.findViewHolderForAdapterPosition(14) != null
                && list.findViewHolderForAdapterPosition(14).itemView instanceof TextView);
        // The second page held fewer than 10 rows, so the footer now reports the end of the list.
        assertEquals("没有更多了", ((TextView) list.findViewHolderForAdapterPosition(14).itemView).getText().toString());
        assertEquals("提现到支付宝", row(list, 13).getText().toString());
    }

    @Test
    public void noRecordsShowsTheNoDataView() {
        // An empty withdrawals array makes the first page empty, which must show nomessage_layout
        // and hide the list.
        ApiServer.shared().data().add("withdrawals", new JsonArray());
        TestUtil.login("13800138000");
        // AppApplication.CONFIG is set only after login completes, so the screen is built once it
        // is present.
        TestUtil.waitUntil(() -> com.by.yuquan.app.AppApplication.CONFIG != null);
        ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        TestUtil.waitUntil(() -> activity.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", activity.nomessage_txt.getText().toString());
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void operatorsOpenTheirCommissions() {
        // The lv value is set before login, so the logged-in profile already carries it and the
        // screen shows the commissions link.
        ApiServer.shared().userByMobile("13800138000").addProperty("lv", "运营商");
        TestUtil.login("13800138000");
        ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        assertEquals("运营商返佣", activity.right_text.getText().toString());
        assertEquals(View.VISIBLE, activity.right_text.getVisibility());
        TestUtil.click(activity.right_text_layout);
        // FanyongActivity is built from the intent started by the link; its list holds 2 items,
        // with 团队订单返佣 first.
        FanyongActivity commissions = Robolectric.buildActivity(FanyongActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = commissions.findViewById(R.id.listView);
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("运营商返佣", ((TextView) commissions.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("团队订单返佣", row(list, 0).getText().toString());
    }
}
