/*
 * Hosts BrandFragment in FragmentContainerActivity, named by the "fragment" extra. It checks that
 * the tab row and shop grid fill from the stub server and that tapping a shop opens its page. The
 * grid belongs to an OtherFragment nested as the first child of the hosted fragment, and clicks
 * are routed through that fragment with ListTestUtil. The second test recreates the activity and
 * checks that the restored fragments load and respond the same way.
 */
package com.by.yuquan.app.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.by.yuquan.app.ListTestUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrandFragmentTest {

    @Test
    public void brandShopsOpenTheirPageAndOneWithoutAddressToasts() {
        Intent intent = new Intent().putExtra("fragment", BrandFragment.class.getName()).putExtra("title", "品牌");
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.brand_tablayout);
        // Tabs and grid fill after the server replies, so both are polled. The counts of 2 tabs
        // and 3 shops match the stub data.
        TestUtil.waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("服饰", tabs.getTabAt(0).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rv_view);
        TestUtil.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals("优衣小铺", ((TextView) ListTestUtil.row(grid, 0).findViewById(R.id.brand_name)).getText().toString());

        // Reaches the page through the host's first fragment and then that fragment's first child;
        // a change in the nesting breaks this cast.
        OtherFragment page = (OtherFragment) activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        ListTestUtil.click(page, ListTestUtil.row(grid, 0));
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActivity1.class.getName(), shop.getComponent().getClassName());
        // The first shop's id is placed into the shop URL passed as the "url" extra.
        assertEquals("https://shop.taobao.com/shop/view_shop.htm?shop_id=1001", shop.getStringExtra("url"));

        // The third shop has no address, so nothing starts and a toast reports the failure.
        ListTestUtil.click(page, ListTestUtil.row(grid, 2));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("获取店铺地址失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedScreenStillShowsAndOpensTheShops() {
        Intent intent = new Intent().putExtra("fragment", BrandFragment.class.getName()).putExtra("title", "品牌");
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup();
        // Waits for the grid view to exist, so the recreate happens on a built screen.
        TestUtil.waitUntil(() -> controller.get().findViewById(R.id.rv_view) != null);
        // recreate tears down and restores the activity, and controller.get() then returns the new
        // instance, so views are looked up again.
        controller.recreate();
        FragmentContainerActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.rv_view);
        TestUtil.waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("优衣小铺", ((TextView) ListTestUtil.row(grid, 0).findViewById(R.id.brand_name)).getText().toString());
        // The restored OtherFragment is a new object, so it is fetched again from the fragment
        // managers.
        OtherFragment page = (OtherFragment) activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        ListTestUtil.click(page, ListTestUtil.row(grid, 0));
        assertEquals("https://shop.taobao.com/shop/view_shop.htm?shop_id=1001", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
