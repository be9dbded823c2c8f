/*
 * Covers the home list on MainTabAcitivity: how a goods row renders, which detail screen each
 * platform's row opens, the empty-list row, the one-tap posting button and the my-tab menu rows.
 * openHomeTab builds the activity and waits for a given row count, and the other helpers use the
 * activity and list fields it sets. Tests change ApiServer.shared() data, the login, preferences
 * and AppApplication.USER_CONFIG, and the rows read those values when they are bound.
 */
package com.by.yuquan.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.ListTestUtil;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.MyTabUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.classify.BrandFragment;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.home.shakecoupon.MyShakeCouponActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HomeIndexFragmentTest {

    private MainTabAcitivity activity;
    private RecyclerView list;

    /**
     * Waits first for the list view to exist and then for the adapter to reach rows. Here 5 is the
     * stub goods count and 1 is the lone no-data row.
     */
    private void openHomeTab(int rows) {
        activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        TestUtil.waitUntil(() -> activity.findViewById(R.id.home_recyclerview) != null);
        list = activity.findViewById(R.id.home_recyclerview);
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    private String text(int row, int id) {
        return ((TextView) ListTestUtil.row(list, row).findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row's ll_main area through the adapter and returns the intent it started.
     */
    private Intent open(int row) {
        ListTestUtil.click(list.getAdapter(), ListTestUtil.row(list, row).findViewById(R.id.ll_main));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeListShowsTheGoodsAndOpensEachOnItsDetailPage() {
        openHomeTab(5);
        assertEquals("夏季纯棉短袖T恤 男女同款 包邮", text(0, R.id.goods_title));
        assertEquals("29.9", text(0, R.id.home_tuijian_jiage));
        assertEquals("￥59.9", text(0, R.id.home_tuijian_sc_jiage));
        assertEquals("30元", text(0, R.id.goods_coupon_money));
        assertEquals("预估赚￥3.5", text(0, R.id.yuguzhuang));
        assertEquals("升级赚￥5.2", text(0, R.id.shengjizhuang));
        assertEquals("已售1250", text(0, R.id.tv_yishou));
        ProgressBar progress = ListTestUtil.row(list, 0).findViewById(R.id.progressBar2);
        assertEquals(100, progress.getMax());
        // The sold-progress bar runs from 0 to 100, and the first goods sits at 40.
        assertEquals(40, progress.getProgress());
        // The second goods shows no upgrade earnings, so that field is invisible but keeps its
        // space.
        assertEquals(View.INVISIBLE, ListTestUtil.row(list, 1).findViewById(R.id.shengjizhuang).getVisibility());

        // Each row's platform picks its screen: rows 0 and 1 open ShopTaobaoInfoactivity, row 2
        // ShopJingDongInfoactivity, row 3 ShopPddInfoactivity, and row 4 a web page.
        Intent taobao = open(0);
        assertEquals(ShopTaobaoInfoactivity.class.getName(), taobao.getComponent().getClassName());
        assertEquals("600100001", ((HashMap) taobao.getSerializableExtra("good")).get("origin_id"));
        assertEquals(ShopTaobaoInfoactivity.class.getName(), open(1).getComponent().getClassName());
        assertEquals(ShopJingDongInfoactivity.class.getName(), open(2).getComponent().getClassName());
        assertEquals(ShopPddInfoactivity.class.getName(), open(3).getComponent().getClassName());
        // The last row opens the fixed WEIPEIHUI_DETAIL_URL, and its goods are found in the
        // weipinhui_goods_detail preference rather than the intent, so the check reads that
        // preference for the id.
        Intent vip = open(4);
        assertEquals(AutoWebViewActivity1.class.getName(), vip.getComponent().getClassName());
        assertEquals(Url.getInstance().WEIPEIHUI_DETAIL_URL, vip.getStringExtra("url"));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "weipinhui_goods_detail", "")).contains("410500005"));

        TestUtil.click(activity.findViewById(R.id.home_search_layout));
        assertEquals(HomeMainSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListGoodsShowEveryFieldOnTheirPageAndBuyThroughTheirCouponLink() {
        // login returns the stub user object, whose if_auth_taobao is set to "0" before the list
        // loads.
        TestUtil.login("13800138000").addProperty("if_auth_taobao", "0");
        openHomeTab(5);
        // The intent from the home row is fed straight into the detail activity.
        ShopTaobaoInfoactivity page = Robolectric.buildActivity(ShopTaobaoInfoactivity.class, open(0)).setup().get();
        // The page stores TBAUTH 0 and shows its bottom bar once loaded, and both are awaited
        // before buying.
        TestUtil.waitUntil(() -> Integer.valueOf(0).equals(SharedPreferencesUtils.get(page, "TBAUTH", 1))
                && page.shops_down_layout.getVisibility() == View.VISIBLE);
        assertEquals("领券购买", page.zigou_zhuan.getText().toString());
        TestUtil.click(page.purchase_btn);
        // Buying shows a jump dialog with the amount saved. When the dialog closes, the coupon
        // link opens as the "url" extra.
        Dialog jump = ShadowDialog.getLatestDialog();
        assertEquals("33.50", ((TextView) jump.findViewById(R.id.gotoapp_saved)).getText().toString());
        TestUtil.waitUntil(() -> !jump.isShowing());
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=600100001", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void homeGoodsOfAnotherPlatformOpenTheTaobaoPage() {
        // Retypes goods 600100002 in the stub data to type 13 before the list loads, and its row
        // still opens ShopTaobaoInfoactivity.
        for (JsonElement goods : ApiServer.shared().data().getAsJsonArray("goods")) {
            if ("600100002".equals(ApiServer.string(goods.getAsJsonObject(), "origin_id"))) {
                goods.getAsJsonObject().addProperty("type", "13");
            }
        }
        openHomeTab(5);
        assertEquals(ShopTaobaoInfoactivity.class.getName(), open(1).getComponent().getClassName());
    }

    @Test
    public void emptyHomeListShowsTheNoDataRow() {
        // An empty home_goods array leaves one row: the no-data placeholder, with the goods part
        // hidden.
        ApiServer.shared().data().add("home_goods", new JsonArray());
        openHomeTab(1);
        assertEquals(View.VISIBLE, ListTestUtil.row(list, 0).findViewById(R.id.nomessage_layout).getVisibility());
        assertEquals(View.GONE, ListTestUtil.row(list, 0).findViewById(R.id.ll_sub).getVisibility());
        assertEquals("暂无数据", text(0, R.id.nomessage_txt));
    }

    @Test
    public void oneTapPostingOnlyWithFadanOpenAndOnlyLoggedIn() {
        openHomeTab(5);
        View share = ListTestUtil.row(list, 0).findViewById(R.id.share_iamge_auto);
        // The one-tap posting icon is visible while FADAN_OPEN keeps its default.
        assertEquals(View.VISIBLE, share.getVisibility());
        TestUtil.click(share);
        // Submitting the confirm dialog while logged out is rejected with a login toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestUtil.click(dialog.findViewById(R.id.submit));
        TestUtil.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        TestUtil.login("13800138000");
        TestUtil.click(share);
        TestUtil.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        TestUtil.waitUntil(() -> "已加入发单队列".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit appends the goods id to the stub user's auto_send array.
        assertEquals("600100001", ApiServer.shared().userByMobile("13800138000").getAsJsonArray("auto_send").get(0).getAsString());

        // Turning FADAN_OPEN off only affects rows bound afterwards, so the adapter is refreshed
        // before the icon is checked.
        AppApplication.USER_CONFIG.put("FADAN_OPEN", "0");
        list.getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, ListTestUtil.row(list, 0).findViewById(R.id.share_iamge_auto).getVisibility());
    }

    @Test
    public void myMenuRowsOpenTheGoodGoodsBrandsAndDouquanScreens() {
        String[] labels = {"好货", "品牌", "抖券"};
        String[] screens = {GoodGoodsFragment.class.getName(), BrandFragment.class.getName(), MyShakeCouponActivity.class.getName()};
        for (int i = 0; i < labels.length; i++) {
            // Each label opens through MyTabUtil.openRow. A container intent names its screen in
            // the "fragment" extra, and any other intent names it by component class.
            Intent intent = MyTabUtil.openRow(labels[i]).get().getIntent();
            String screen = intent.hasExtra("fragment") ? intent.getStringExtra("fragment") : intent.getComponent().getClassName();
            assertEquals(screens[i], screen);
        }
    }
}
