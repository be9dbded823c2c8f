/*
 * Tests of MyFansListFragment_v3, opened with Routes.open("/fans"): the counts at the top, the
 * indirect and direct filters, search, the empty view and the referrer panel. Rows are read by
 * creating and binding a fresh ViewHolder from the adapter, not from the laid-out RecyclerView, so
 * any position can be checked without scrolling.
 */
package com.by.yuquan.app.myselft.fans.v3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.myselft.Routes;
import com.by.yuquan.app.myselft.fans.v1.FansInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MyFansListFragment_v3Test {

    private static View row(RecyclerView list, int position) {
        // Creates a holder of view type 0 and binds the given position into it.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.fan_name)).getText().toString();
    }

    /**
     * Taps a filter or the search button and waits for the adapter count to become the expected
     * number; 0 is accepted as well.
     */
    private static void show(MyFansListFragment_v3 f, int filter, int count) {
        TestUtil.click(f.getView().findViewById(filter));
        TestUtil.waitUntil(() -> f.fans_listview.getAdapter().getItemCount() == count);
    }

    @Test
    public void filtersSearchAndARowOpensTheFan() {
        TestUtil.login("13800138000");
        MyFansListFragment_v3 f = (MyFansListFragment_v3) Routes.open("/fans");
        assertEquals("我的粉丝", f.titleBar_title.getText().toString());
        // All 3 fans = 2 direct + 1 indirect.
        TestUtil.waitUntil(() -> "3".equals(f.myfans_all.getText().toString()));
        assertEquals("2", f.myfans_zhitui.getText().toString());
        assertEquals("1", f.myfans_jiantui.getText().toString());
        assertEquals(3, f.fans_listview.getAdapter().getItemCount());

        show(f, R.id.jiantui_fans_layout, 1);
        assertEquals("大壮", name(f.fans_listview, 0));
        show(f, R.id.zhishu_fans_layout, 2);
        // The second direct fan has no nickname, so a mobile shows where the name would be.
        assertEquals("13800138003", name(f.fans_listview, 1));
        // The search text is set first; tapping seach_fans_btn then narrows the list to one row
        // and shows the search hint layout.
        f.search_value_edt.setText("阿");
        show(f, R.id.seach_fans_btn, 1);
        assertEquals(View.VISIBLE, f.search_fans_tishi_layout.getVisibility());

        // Tapping a bound row starts FansInfoActivity with the HashMap "obj" extra holding that
        // fan's uid, 1002.
        TestUtil.click(row(f.fans_listview, 0));
        Intent open = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(FansInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1002", ((HashMap) open.getSerializableExtra("obj")).get("uid"));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndTheReferrerShows() {
        // Logged in as one of the first user's fans, who has one fan of their own and the first
        // user as referrer.
        TestUtil.login("13800138002");
        MyFansListFragment_v3 f = (MyFansListFragment_v3) Routes.open("/fans");
        TestUtil.waitUntil(() -> "1".equals(f.myfans_all.getText().toString()));
        TestUtil.click(f.getView().findViewById(R.id.look_myreferrer_layout));
        assertEquals(View.VISIBLE, f.fans_user_info_layout.getVisibility());
        // The referrer's name and mobile are joined by two spaces.
        assertEquals("小鱼  13800138000", ((TextView) f.getView().findViewById(R.id.fans_referrer_name)).getText().toString());

        // No fan matches, so the count drops to 0 and the no-data view shows instead.
        f.search_value_edt.setText("nobody");
        show(f, R.id.seach_fans_btn, 0);
        assertEquals(View.VISIBLE, f.nodataLayout.getVisibility());
        assertEquals("暂无数据", f.tvNodataTxt.getText().toString());
    }
}
