/*
 * A Robolectric test opens the exchange row for a logged-in user and taps the title bar's right
 * text to start the records screen. It then checks that ExchangeRecordActivity lists the two
 * records from the stub server.
 */
package com.by.yuquan.app.myselft.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.by.yuquan.app.MyTabUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeMainActivityTest {

    @Test
    public void recordsOpenFromTheTitleBar() {
        TestUtil.login("13800138000");
        Activity exchange = MyTabUtil.openRow("兑换").get();
        assertEquals("兑换记录", ((TextView) exchange.findViewById(R.id.right_text)).getText().toString());
        TestUtil.click(exchange.findViewById(R.id.right_text_layout));
        // Robolectric only records the started intent, so MyTabUtil.start launches it to get the
        // records activity.
        Activity records = MyTabUtil.start(shadowOf(exchange).getNextStartedActivity()).get();
        RecyclerView list = records.findViewById(R.id.listView);
        // The list fills after the server reply, so the count is awaited before row 0 is read.
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(ExchangeRecordActivity.class, records.getClass());
        assertEquals("兑换 10元话费券", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_title)).getText().toString());
    }
}
