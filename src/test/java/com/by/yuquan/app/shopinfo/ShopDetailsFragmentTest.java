/*
 * Checks how the goods detail fragment turns three input shapes into picture rows: img tags pulled
 * from an HTML info string, picture URLs pulled from a list of page snippets, and a plain URL
 * list. The fragment is hosted in FragmentContainerActivity, and its adapter rows are read by
 * reflection on CommonRecycleViewAdapter's mDatas.
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.view.recyclerview.CommonRecycleViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailsFragmentTest {

    private static ShopDetailsFragment open() {
        Intent intent = new Intent().putExtra("fragment", ShopDetailsFragment.class.getName());
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        // The container activity places the named fragment in fragment_container, so looking it up
        // by that id returns it.
        return (ShopDetailsFragment) host.getSupportFragmentManager().findFragmentById(com.by.yuquan.app.R.id.fragment_container);
    }

    /**
     * Reads row i straight from the adapter's mDatas list by reflection. An index past the end
     * throws from List.get.
     */
    private static Object row(ShopDetailsFragment f, int i) throws Exception {
        java.lang.reflect.Field data = CommonRecycleViewAdapter.class.getDeclaredField("mDatas");
        data.setAccessible(true);
        return ((java.util.List) data.get(f.adapter)).get(i);
    }

    @Test
    public void detailPicturesFromHtmlFromPagesAndFromAList() throws Exception {
        ShopDetailsFragment f = open();
        HashMap<String, Object> html = new HashMap<>();
        // Both img tags count, whatever their quote style, extra attributes or closing slash,
        // which gives two rows.
        html.put("info", "<p><img src=\"http://127.0.0.1/a.jpg\"></p><img class='x' src='http://127.0.0.1/b.png'/>");
        f.initData(html);
        assertEquals(2, f.adapter.getItemCount());
        assertEquals("http://127.0.0.1/b.png", row(f, 1));

        HashMap<String, Object> pages = new HashMap<>();
        // Only two of the four snippets give rows: the protocol-relative URL and the full http
        // URL. The src=x tag and the plain-text note give nothing.
        pages.put("pages", new ArrayList<>(Arrays.asList("<img>//127.0.0.1/c.jpg</img>", "<img src=x>", "<i>http://127.0.0.1/d.gif</i>", "<i>note</i>")));
        f.initDataForUrl(pages);
        assertEquals(2, f.adapter.getItemCount());
        // The protocol-relative URL gains http: and a _600x600.jpg suffix, while the .gif URL is
        // kept as it is.
        assertEquals("http://127.0.0.1/c.jpg_600x600.jpg", row(f, 0));
        assertEquals("http://127.0.0.1/d.gif", row(f, 1));

        // The list overload fills a different view, shopdetails_iamgee_list, which then has one
        // row.
        f.initData(new ArrayList<>(Arrays.asList("http://127.0.0.1/e.jpg")));
        assertEquals(1, f.shopdetails_iamgee_list.getAdapter().getItemCount());
    }
}
