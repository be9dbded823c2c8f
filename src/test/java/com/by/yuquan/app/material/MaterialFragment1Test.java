package com.by.yuquan.app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.webview.AutoWebViewFragment1;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialFragment1Test {

    /** Opens the app and taps the 素材 tab. */
    static MainTabAcitivity openMaterialTab() {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        LinearLayout bar = activity.findViewById(R.id.tab_bar);
        TestUtil.waitUntil(() -> bar.getChildCount() == 3);
        TestUtil.click(bar.getChildAt(1));
        TestUtil.waitUntil(() -> material(activity) != null && material(activity).isAdded());
        return activity;
    }

    static MaterialFragment1 material(MainTabAcitivity activity) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        return tab instanceof MaterialFragment1 ? (MaterialFragment1) tab : null;
    }

    @Test
    public void bannerAndCategoryTabsFromTheServerAndEachTabShowsItsPage() {
        MainTabAcitivity activity = openMaterialTab();
        MaterialFragment1 material = material(activity);
        TestUtil.waitUntil(() -> "每日爆款".equals(material.tvTitle0.getText().toString()));
        assertEquals("宣传素材", material.tvTitle1.getText().toString());
        assertEquals("新手教程", material.tvTitle2.getText().toString());
        assertEquals(ApiServer.shared().baseUrl() + "/material/img/banner1.png", material.super_top_bg.getBannerModel().getImgs().get(0));
        assertTrue(fragmentAt(material, 0) instanceof DailyGoodsFragment);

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
        com.google.gson.JsonObject seed = ApiServer.shared().data().remove("material").getAsJsonObject();
        MainTabAcitivity activity = openMaterialTab();
        MaterialFragment1 material = material(activity);
        View panel = activity.findViewById(R.id.reload_btn).getRootView().findViewById(R.id.reload_btn);
        TestUtil.waitUntil(() -> material.material_viewpager.getVisibility() == View.GONE);
        assertEquals(View.GONE, material.titleBarLayout.getVisibility());
        assertTrue(panel.isShown());

        ApiServer.shared().data().add("material", seed);
        TestUtil.click(panel);
        TestUtil.waitUntil(() -> "每日爆款".equals(material.tvTitle0.getText().toString()));
        assertEquals(View.VISIBLE, material.material_viewpager.getVisibility());
        assertTrue(!panel.isShown());
    }

    static Fragment fragmentAt(MaterialFragment1 material, int position) {
        for (Fragment f : material.getChildFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + position)) {
                return f;
            }
        }
        return null;
    }

    static MyDailyGoodsContentFragment list(DailyGoodsFragment daily, int position) {
        for (Fragment f : daily.getChildFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + position) && f.getView() != null) {
                return (MyDailyGoodsContentFragment) f;
            }
        }
        return null;
    }
}
