/*
 * Drives HomeMainSearchActivity with a keyword and platform type passed as extras. It checks the
 * results in list and grid layouts, row reuse after odd goods, the other platforms' detail pages
 * and the empty-keyword guard. search builds a new activity and waits for an exact adapter count,
 * while searchAgain reuses the current one through its search field and button. Row 0 of a result
 * is a header holding a banner and an entry grid, and goods start at row 1.
 */
package com.by.yuquan.app.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.by.yuquan.app.ListTestUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HomeMainSearchActivityTest {

    private HomeMainSearchActivity activity;
    private RecyclerView list;

    /**
     * rows counts the header too, so a search finding three goods in list mode expects 4.
     */
    private void search(String keyword, int type, int rows) {
        Intent intent = new Intent().putExtra("keywork", keyword).putExtra("type", type);
        activity = Robolectric.buildActivity(HomeMainSearchActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.search_recyclerview);
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    private Intent open(View row) {
        ListTestUtil.click(list.getAdapter(), row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void keywordShowsTheMatchesOfThePlatformAsListOrGridUnderTheHeader() {
        search("包邮", 0, 4);
        View header = ListTestUtil.row(list, 0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.bannerview).getVisibility());
        // The header's grid holds six entries.
        assertEquals(6, ((GridView) header.findViewById(R.id.search_gridview)).getAdapter().getCount());
        View first = ListTestUtil.row(list, 1);
        assertTrue(((TextView) first.findViewById(R.id.goods_title)).getText().toString().contains("夏季纯棉短袖T恤"));
        assertEquals("优衣小铺", ((TextView) first.findViewById(R.id.shopName)).getText().toString());
        assertEquals("预估赚 ￥3.5", ((TextView) first.findViewById(R.id.yuguzhuang)).getText().toString());
        // Clicking the goods area opens the detail page with the goods map as the "good" extra.
        Intent detail = open(first.findViewById(R.id.item_Layout));
        assertEquals(ShopTaobaoInfoactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("600100001", ((HashMap) detail.getSerializableExtra("good")).get("origin_id"));

        // Grid: two goods to a row, the third alone in the second row.
        TestUtil.click(activity.findViewById(R.id.search_switch));
        // Grid mode puts two goods in a row, so the header plus ceil(3 / 2) = 2 rows gives 3.
        assertEquals(3, list.getAdapter().getItemCount());
        View second = ListTestUtil.row(list, 2);
        assertTrue(((TextView) second.findViewById(R.id.search_result_title)).getText().toString().contains("蓝牙音箱"));
        // The second grid row holds one goods on its left, so the right half is invisible but
        // keeps its space.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.search_result_right_layout).getVisibility());
        detail = open(second.findViewById(R.id.search_result_left_layout));
        assertEquals("600100006", ((HashMap) detail.getSerializableExtra("good")).get("origin_id"));

        // Another platform tab searches again.
        TestUtil.click(((android.view.ViewGroup) activity.findViewById(R.id.search_tab_layout)).getChildAt(1));
        // The second tab searches the same keyword on another platform. With no matches, the count
        // drops to 1 and a no-results toast appears.
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        TestUtil.waitUntil(() -> "暂无相关商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Types into the current activity's field, submits, and waits for the row count; the layout
     * chosen through search_switch stays in effect.
     */
    private void searchAgain(String keyword, int rows) {
        ((TextView) activity.findViewById(R.id.search_edit)).setText(keyword);
        TestUtil.click(activity.findViewById(R.id.search_btn));
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void rowsReusedAfterGoodsWithoutIdOrCommissionShowTheNextGoods() {
        // Adds a goods with a type and title but no origin_id and a zero commission, which the
        // keyword "清仓" matches alone.
        JsonObject bare = new JsonObject();
        bare.addProperty("type", "11");
        bare.addProperty("title", "清仓 无货号商品");
        bare.addProperty("commission_money", "0");
        ApiServer.shared().data().getAsJsonArray("goods").add(bare);
        search("清仓", 0, 2);
        // The row for that goods hides its whole goods area.
        assertEquals(View.GONE, ListTestUtil.row(list, 1).findViewById(R.id.item_Layout).getVisibility());
        // The next search reuses that row view, which must show its goods area again; a view left
        // hidden would still be GONE here.
        searchAgain("包邮", 4);
        assertEquals(View.VISIBLE, ListTestUtil.row(list, 1).findViewById(R.id.item_Layout).getVisibility());

        // The same check in grid mode: the odd goods hides its left half and the share-earnings
        // label, and the next search must restore both.
        TestUtil.click(activity.findViewById(R.id.search_switch));
        searchAgain("清仓", 2);
        View row = ListTestUtil.row(list, 1);
        assertEquals(View.GONE, row.findViewById(R.id.search_result_left_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.search_result_yjsy).getVisibility());
        searchAgain("包邮", 3);
        row = ListTestUtil.row(list, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.search_result_left_layout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.search_result_yjsy).getVisibility());
        // Commission 3.5 is shown with the share-earnings wording.
        assertEquals("分享赚￥3.5", ((TextView) row.findViewById(R.id.search_result_yjsy)).getText().toString());
    }

    @Test
    public void jdAndVipResultsOpenTheirPages() {
        // Types 1 and 3 search other platforms, and each first result sits at row 1 after the
        // header.
        search("鼠标", 1, 2);
        assertEquals(ShopJingDongInfoactivity.class.getName(),
                open(ListTestUtil.row(list, 1).findViewById(R.id.item_Layout)).getComponent().getClassName());

        search("运动", 3, 2);
        View vip = ListTestUtil.row(list, 1);
        // This result shows a discount figure in place of a coupon amount.
        assertEquals("3.5折", ((TextView) vip.findViewById(R.id.goods_coupon_money)).getText().toString());
        // Opens the fixed WEIPEIHUI_DETAIL_URL page, as the home list does.
        Intent page = open(vip.findViewById(R.id.item_Layout));
        assertEquals(AutoWebViewActivity1.class.getName(), page.getComponent().getClassName());
        assertEquals(Url.getInstance().WEIPEIHUI_DETAIL_URL, page.getStringExtra("url"));
    }

    @Test
    public void emptyKeywordIsNotSearched() {
        // An empty keyword loads no rows, so 0 is awaited. Pressing search then only shows a toast
        // asking for input.
        search("", 0, 0);
        TestUtil.click(activity.findViewById(R.id.search_btn));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
