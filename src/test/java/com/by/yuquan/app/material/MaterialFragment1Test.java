/*
 * Robolectric tests drive the material tab of the main tab activity against the stub ApiServer.
 * Each test edits the server's JSON data before opening the screen, which shapes the responses.
 * openMaterialTab builds the activity, taps the bar's second tab and waits until tab_content holds
 * an added MaterialFragment1. It also keeps the controller in the static screen field, which
 * MyDailyGoodsContentFragmentTest later pauses and resumes. fragmentAt and list find pager
 * children by the position suffix of their fragment tags.
 */
package com.by.yuquan.app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.webview.AutoWebViewFragment1;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialFragment1Test {

    /**
     * Holds the controller from the latest openMaterialTab call; each call overwrites it, so later
     * lifecycle steps act on the last opened activity.
     */
    static ActivityController<MainTabAcitivity> screen;

    /** Opens the app and taps the 素材 tab. */
    static MainTabAcitivity openMaterialTab() {
        screen = Robolectric.buildActivity(MainTabAcitivity.class).setup();
        MainTabAcitivity activity = screen.get();
        LinearLayout bar = activity.findViewById(R.id.tab_bar);
        // The bar may still be empty right after setup, so the test polls until it has three
        // children before tapping the one at index 1.
        TestUtil.waitUntil(() -> bar.getChildCount() == 3);
        TestUtil.click(bar.getChildAt(1));
        // material returns null until a MaterialFragment1 sits in tab_content, so both checks are
        // needed before the fragment is used.
        TestUtil.waitUntil(() -> material(activity) != null && material(activity).isAdded());
        return activity;
    }

    /**
     * Returns null rather than casting when the content is some other fragment, so callers can
     * poll it safely.
     */
    static MaterialFragment1 material(MainTabAcitivity activity) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        return tab instanceof MaterialFragment1 ? (MaterialFragment1) tab : null;
    }

    @Test
    public void bannerAndCategoryTabsFromTheServerAndEachTabShowsItsPage() {
        MainTabAcitivity activity = openMaterialTab();
        MaterialFragment1 material = material(activity);
        // The first title appears only once the category config arrives, so it is awaited; the
        // other titles and the banner are then read directly.
        TestUtil.waitUntil(() -> "每日爆款".equals(material.tvTitle0.getText().toString()));
        assertEquals("宣传素材", material.tvTitle1.getText().toString());
        assertEquals("新手教程", material.tvTitle2.getText().toString());
        assertEquals(ApiServer.shared().baseUrl() + "/img/material/banner1.png", material.super_top_bg.getBannerModel().getImgs().get(0));
        assertTrue(fragmentAt(material, 0) instanceof DailyGoodsFragment);

        // The third category is a web page. Tapping it is expected to create an
        // AutoWebViewFragment1 at pager position 2 and move the visible indicator from ivTitle0 to
        // ivTitle2.
        TestUtil.click(material.tvTitle2);
        TestUtil.waitUntil(() -> fragmentAt(material, 2) instanceof AutoWebViewFragment1 && fragmentAt(material, 2).isAdded());
        assertEquals(ApiServer.shared().baseUrl() + "/h5/#/material/guide", activity.getIntent().getStringExtra("url"));
        assertEquals(View.VISIBLE, material.ivTitle2.getVisibility());
        assertEquals(View.INVISIBLE, material.ivTitle0.getVisibility());

        TestUtil.click(material.tvTitle1);
        DailyGoodsFragment promotion = (DailyGoodsFragment) fragmentAt(material, 1);
        TestUtil.waitUntil(() -> list(promotion, 0) != null && list(promotion, 0).dailgoods_content_list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void failedLoadShowsTheReloadPanelAndReloadRetries() {
        // Removing the whole material entry makes the config request fail. The removed object is
        // kept so that later steps can put it back piece by piece.
        JsonObject seed = ApiServer.shared().data().remove("material").getAsJsonObject();
        MainTabAcitivity activity = openMaterialTab();
        MaterialFragment1 material = material(activity);
        View panel = activity.findViewById(R.id.reload_btn);
        TestUtil.waitUntil(() -> material.material_viewpager.getVisibility() == View.GONE);
        assertEquals(View.GONE, material.titleBarLayout.getVisibility());
        assertTrue(panel.isShown());

        // Without a network the reload stays on the panel.
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network info, the reload sees no connection. The original info is
        // restored afterward so the next clicks reach the server.
        shadowOf(network).setActiveNetworkInfo(null);
        TestUtil.click(panel);
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isShown());
        shadowOf(network).setActiveNetworkInfo(connected);

        // The config loads but the first list fails: the panel again.
        JsonElement posts = seed.remove("posts");
        ApiServer.shared().data().add("material", seed);
        TestUtil.click(panel);
        TestUtil.waitUntil(() -> "每日爆款".equals(material.tvTitle0.getText().toString()));
        TestUtil.waitUntil(panel::isShown);

        // seed is the same object that now sits in the server data, so adding posts back restores
        // the list reply. The third click is expected to load ten items and hide the panel.
        seed.add("posts", posts);
        TestUtil.click(panel);
        TestUtil.waitUntil(() -> list((DailyGoodsFragment) fragmentAt(material, 0), 0) != null
                && list((DailyGoodsFragment) fragmentAt(material, 0), 0).dailgoods_content_list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, material.material_viewpager.getVisibility());
        assertTrue(!panel.isShown());
    }

    @Test
    public void theCachedConfigStaysShownWhenTheServerFails() {
        // The guide (a web page) as the first tab, so no list is asked for on opening.
        JsonArray cates = ApiServer.shared().data().getAsJsonObject("material").getAsJsonObject("config").getAsJsonArray("materCate");
        cates.add(cates.remove(0));
        cates.add(cates.remove(0));
        MaterialFragment1 first = material(openMaterialTab());
        TestUtil.waitUntil(() -> "新手教程".equals(first.tvTitle0.getText().toString()));

        // The second open runs with no material data on the server. The titles and pager from the
        // first open are expected to stay, with no reload panel once the looper settles.
        ApiServer.shared().data().remove("material");
        MainTabAcitivity activity = openMaterialTab();
        MaterialFragment1 material = material(activity);
        TestUtil.waitUntil(() -> "新手教程".equals(material.tvTitle0.getText().toString()));
        TestUtil.settle();
        assertEquals(View.VISIBLE, material.material_viewpager.getVisibility());
        assertTrue(!activity.findViewById(R.id.reload_btn).isShown());
    }

    /**
     * Matches a tag ending in ':' plus the position, the form FragmentPagerAdapter gives its
     * fragments; returns null while none matches.
     */
    static Fragment fragmentAt(MaterialFragment1 material, int position) {
        for (Fragment f : material.getChildFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + position)) {
                return f;
            }
        }
        return null;
    }

    /**
     * One level deeper than fragmentAt, and only for a child whose view exists, so callers never
     * get a list without its RecyclerView. The cast assumes each match is a
     * MyDailyGoodsContentFragment.
     */
    static MyDailyGoodsContentFragment list(DailyGoodsFragment daily, int position) {
        for (Fragment f : daily.getChildFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + position) && f.getView() != null) {
                return (MyDailyGoodsContentFragment) f;
            }
        }
        return null;
    }
}
