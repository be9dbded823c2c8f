/*
 * Tests the JD goods detail page and holds helpers that the Taobao, PDD and share-screen tests
 * also use. good() fetches a goods record from the stub server as a HashMap. open() starts the
 * page with it as the goods lists do, and openWithLinks() also waits for the detail call. Cases
 * cover price and coupon display, missing fields, description pictures, tab scrolling, title copy,
 * server-side favourites, buying and sharing, and the login and phone-binding gates. They also
 * cover shop links, navigation, the banner preview and the guess-you-like grid. Stub answers
 * arrive asynchronously, so checks that depend on them wait through TestUtil.waitUntil or settle.
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.Routes;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;
import com.by.yuquan.stub.GoodApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ShopJingDongInfoactivityTest {

    /**
     * Stub JD goods id, reused in assertions as the origin_id and as the tail of the share and
     * coupon links.
     */
    static final String JD = "100012043978";

    /**
     * Asks the stub GoodApi for the id and parses its JSON back into a HashMap for the page's good
     * extra. An ApiError becomes an AssertionError, so callers need no throws clause.
     */
    static HashMap good(String id) {
        try {
            return (HashMap) JsonUtils.stringToJsonObject(GoodApi.good(ApiServer.shared(), id, null).toString());
        } catch (ApiServer.ApiError e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the page as the goods lists do, with the config loaded as at any time after start. */
    static ShopJingDongInfoactivity open(HashMap good) {
        // CONFIG is loaded asynchronously after start, so the page is built only once it is set.
        TestUtil.waitUntil(() -> AppApplication.CONFIG != null);
        return Robolectric.buildActivity(ShopJingDongInfoactivity.class, new Intent().putExtra("good", good)).setup().get();
    }

    /**
     * Goes through ShopTaobaoInfoactivityTest.open, which also waits for the shop bar that shows
     * once the detail call has answered.
     */
    static ShopJingDongInfoactivity openWithLinks(String id) {
        return ShopTaobaoInfoactivityTest.open(ShopJingDongInfoactivity.class, id);
    }

    /**
     * Casts to TextView, so passing any other view throws ClassCastException.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Pops the next intent the page started, so each call consumes one; with none pending it gives
     * null.
     */
    static Intent next(ShopJingDongInfoactivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String server() {
        return ApiServer.shared().baseUrl();
    }

    @Test
    public void showsJdGoodsWithBuyLinksAndGuessYouLike() {
        ShopJingDongInfoactivity a = openWithLinks(JD);
        assertEquals("69.00", text(a.shopinfo_jiage_x));
        assertEquals("￥79.00", text(a.shopinfo_jiage_y));
        // The original price is shown struck through by the paint flag.
        assertTrue((a.shopinfo_jiage_y.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("2356人已购买", text(a.volume));
        assertTrue(text(a.goodName).endsWith("小米充电宝 10000mAh 双向快充"));
        // 3.45 is the estimated income, and the same figure appears in the buy jump dialog.
        assertEquals("3.45", text(a.tv_yugu));
        assertEquals("10", text(a.shopinfo_yhq_num));
        assertEquals("使用期限：2026.12.01-2026.12.31", text(a.coupon_at_time));
        assertTrue(text(a.description).contains("推荐理由:大容量双向快充"));
        assertEquals("戳我最高可得佣金", text(a.shengjizhuan));
        assertEquals("6.90元", text(a.shengjizhuan_zhuan));
        assertEquals("领券购买", text(a.zigou_zhuan));
        assertEquals("分享赚", text(a.share_zhuan));
        assertEquals("小米京东自营旗舰店", text(a.shopName_txt));
        assertEquals("收藏", text(a._colletion_txt));
        // The guess-you-like fragment loads on its own, so the test waits for its title before
        // counting six goods.
        RecommendGoodsFrafment guess = (RecommendGoodsFrafment) a.getSupportFragmentManager().findFragmentById(R.id.recommendgoodsfrafment_layout);
        TestUtil.waitUntil(() -> guess.title_layout.getVisibility() == View.VISIBLE);
        assertEquals(6, ((RecyclerView) guess.getView().findViewById(R.id.listView)).getAdapter().getItemCount());
    }

    @Test
    public void goodsWithoutCouponDescriptionOrShopIdAndWithoutBuyLink() {
        // This goods has no coupon, description, comments or buy link, so the buy label falls back
        // to 立即下单 and the coupon date and description panels change.
        ShopJingDongInfoactivity a = open(good("100008348542"));
        assertEquals("立即下单", text(a.zigou_zhuan));
        assertEquals(View.GONE, a.coupon_at_time.getVisibility());
        assertEquals(View.GONE, a.momeny_txt_1.getVisibility());
        assertEquals("暂无商品描述", text(a.description));
        assertEquals(View.GONE, a.pinlun_layout.getVisibility());
        assertEquals("京东京造官方旗舰店", text(a.shopName_txt));
        assertEquals(View.INVISIBLE, a.gotoShop.getVisibility());

        // An origin_id of 1 makes the detail call fail, so the shop bar stays gone and the coupon
        // tap reports that the link could not be fetched.
        HashMap unknown = good(JD);
        unknown.put("origin_id", "1");
        ShopJingDongInfoactivity b = open(unknown);
        TestUtil.login("13800138000");
        TestUtil.settle();
        assertEquals(View.GONE, b.shops_down_layout.getVisibility());
        TestUtil.click(b.ongetyhqlayout);
        assertEquals("商品链接获取失败，请重新加载...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensWithPicturesInTheDescriptionAndBeforeThePageConfigHasLoaded() {
        // Puts an img tag into the first stub goods' description to check that it renders inline.
        ApiServer.shared().data().getAsJsonArray("goods").get(0).getAsJsonObject()
                .addProperty("description", "大容量<img src='" + server() + "/img/goods/" + JD + ".png'>双向快充");
        ShopJingDongInfoactivity a = open(good(JD));
        // The picture becomes U+FFFC, the object-replacement character an ImageSpan sits on,
        // between the two text runs.
        assertTrue(text(a.description).contains("推荐理由:大容量\uFFFC双向快充"));
        // Clearing SHOPINFO_PAGE_CONFIG checks that the page still opens and still labels the buy
        // button.
        AppApplication.SHOPINFO_PAGE_CONFIG = null;
        ShopJingDongInfoactivity b = open(good("100008348542"));
        assertEquals("立即下单", text(b.zigou_zhuan));
    }

    @Test
    public void tabsScrollToTheirSectionsAndTheTitleBarFollows() {
        ShopJingDongInfoactivity a = open(good(JD));
        // The tab bar is hidden at the top and appears once a tab scrolls the page.
        assertEquals(View.GONE, a.shopinfo_tablayout.getVisibility());
        a.shopinfo_tablayout.getTabAt(1).select();
        // Selecting tab 1 scrolls exactly to the recommend fragment's top Y.
        int recommend = (int) a.shoptuijianfrafment_layout.getView().getY();
        assertEquals(recommend, a.shopinfo_scrollView.getScrollY());
        assertEquals(View.VISIBLE, a.shopinfo_tablayout.getVisibility());
        a.shopinfo_tablayout.getTabAt(2).select();
        // Tab 2 lies further down, past the recommend section.
        assertTrue(a.shopinfo_scrollView.getScrollY() > recommend);
        assertEquals(2, a.shopinfo_tablayout.getSelectedTabPosition());
        // At Y 1001 the go-to-top button shows. Tab 0 then scrolls back to 0 and hides both it and
        // the tab bar.
        a.shopinfo_scrollView.scrollTo(0, 1001);
        assertEquals(View.VISIBLE, a.gotoTop_btn.getVisibility());
        a.shopinfo_tablayout.getTabAt(0).select();
        assertEquals(0, a.shopinfo_scrollView.getScrollY());
        assertEquals(View.GONE, a.shopinfo_tablayout.getVisibility());
        assertEquals(View.GONE, a.gotoTop_btn.getVisibility());
    }

    @Test
    public void longPressOnTheTitleCopiesIt() {
        ShopJingDongInfoactivity a = open(good(JD));
        // A long press copies the bare title and confirms with a toast.
        a.goodName.performLongClick();
        assertEquals("复制了标题", ShadowToast.getTextOfLatestToast());
        assertEquals("小米充电宝 10000mAh 双向快充", Routes.clipboard());
    }

    @Test
    public void favouriteTogglesOnTheServer() {
        JsonObject user = TestUtil.login("13800138000");
        ShopJingDongInfoactivity a = openWithLinks(JD);
        // The page asks for the favourite state once it has loaded; let that answer land first.
        TestUtil.waitUntil(() -> ApiServer.shared().answered("/api/good/collection") == 1);
        // settle drains pending work so that the initial favourite answer cannot land after the
        // click.
        TestUtil.settle();
        View favourite = a.findViewById(R.id._colletion_layout);
        TestUtil.click(favourite);
        TestUtil.waitUntil(() -> "已收藏".equals(text(a._colletion_txt)));
        // The stub server records the favourite in the user's favourites array by origin_id.
        assertEquals(JD, ApiServer.string(user.getAsJsonArray("favourites").get(0).getAsJsonObject(), "origin_id"));
        // A second page for the same goods reads the favourite state back from the server.
        ShopJingDongInfoactivity again = openWithLinks(JD);
        TestUtil.waitUntil(() -> "已收藏".equals(text(again._colletion_txt)));
        TestUtil.settle();
        // Clicking the first page's button again removes the favourite, which leaves the array
        // empty.
        TestUtil.click(favourite);
        TestUtil.waitUntil(() -> "收藏".equals(text(a._colletion_txt)));
        assertEquals(0, user.getAsJsonArray("favourites").size());
    }

    @Test
    public void buyOpensTheCouponLinkAfterTheJumpDialog() {
        TestUtil.login("13800138000");
        ShopTaobaoInfoactivityTest.buysThrough(openWithLinks(JD), "京东", JD);
        // The jump dialog also shows the estimated income, ￥3.45, which matches tv_yugu.
        assertEquals("￥3.45", text(ShadowDialog.getLatestDialog().findViewById(R.id.gotoapp_money1)));
    }

    @Test
    public void shareOpensTheShareScreenWithTheGoodsAndItsLink() {
        TestUtil.login("13800138000");
        ShopJingDongInfoactivity a = openWithLinks(JD);
        TestUtil.click(a.share_layout);
        Intent share = next(a);
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        // The share intent carries type 1 and the goods' /s/jd<id> link, both as goodurl and as
        // coupon_url inside the obj map.
        assertEquals(1, share.getIntExtra("type", 0));
        assertEquals(server() + "/s/jd" + JD, share.getStringExtra("goodurl"));
        HashMap obj = (HashMap) share.getSerializableExtra("obj");
        assertEquals(JD, obj.get("goodid"));
        assertEquals(server() + "/s/jd" + JD, obj.get("coupon_url"));
    }

    @Test
    public void loggedOutAndNoMobileGates() {
        ShopJingDongInfoactivity a = openWithLinks(JD);
        // While logged out, each of favourite, buy, share and shop sends the user to the login
        // choice screen.
        for (View control : new View[]{a.findViewById(R.id._colletion_layout), a.purchase_btn, a.share_layout, a.gotoShop}) {
            TestUtil.click(control);
            assertEquals(MyLoginSelectActivity.class.getName(), next(a).getComponent().getClassName());
        }
        TestUtil.login("13800138000");
        // With MOBILE blanked while logged in, buy and share show a bind-phone toast and open the
        // login screen with isBind true and isAllowJump false.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "MOBILE", "");
        for (View control : new View[]{a.purchase_btn, a.share_layout}) {
            TestUtil.click(control);
            assertEquals("您还未绑定手机号，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
            Intent bind = next(a);
            assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
            assertTrue(bind.getBooleanExtra("isBind", false));
            assertFalse(bind.getBooleanExtra("isAllowJump", true));
        }
    }

    @Test
    public void shopLinkAndTheShopsGoods() {
        // This page was opened before login, so tapping its shop button after logging in reports
        // that the shop address could not be fetched.
        ShopJingDongInfoactivity loggedOut = open(good(JD));
        TestUtil.login("13800138000");
        TestUtil.click(loggedOut.gotoShop);
        assertEquals("获取店铺地址失败", ShadowToast.getTextOfLatestToast());

        // Opened after login and settled, the page has a shop link to the H5 page for shop
        // 1000004123.
        ShopJingDongInfoactivity a = open(good(JD));
        TestUtil.settle();
        TestUtil.click(a.gotoShop);
        assertEquals(server() + "/h5/#/shop/jd/1000004123", next(a).getStringExtra("url"));
        // The shop's goods list gets fromId 21, and when it is built from that intent it lists two
        // goods under the shop name.
        TestUtil.click(a.findViewById(R.id.gotoshopgoods_list));
        Intent list = next(a);
        assertEquals("21", list.getStringExtra("fromId"));
        ShopGoodsListActivity shop = Robolectric.buildActivity(ShopGoodsListActivity.class, list).setup().get();
        TestUtil.waitUntil(() -> shop.recyclerView.getAdapter() != null);
        assertEquals(2, shop.recyclerView.getAdapter().getItemCount());
        assertEquals("小米京东自营旗舰店", text(shop.findViewById(R.id.titleBar_title)));

        // Goods 100019125569 has no shop link, so its shop button ends up gone once loading
        // settles.
        ShopJingDongInfoactivity noLink = open(good("100019125569"));
        TestUtil.waitUntil(() -> noLink.gotoShop.getVisibility() == View.GONE);
    }

    @Test
    public void upgradeHomeAndBack() {
        ShopJingDongInfoactivity a = open(good(JD));
        TestUtil.click(a.shegnjiyunyingshang);
        // The upgrade button starts whatever EquityUtils picks, so only the component is compared.
        assertEquals(EquityUtils.getEquityIntent(a).getComponent(), next(a).getComponent());
        TestUtil.click(a.findViewById(R.id.home_layout));
        Intent home = next(a);
        assertEquals(MainTabAcitivity.class.getName(), home.getComponent().getClassName());
        // Home starts the main tab screen with /home and finishes this page, and back only
        // finishes it.
        assertEquals("/home", home.getStringExtra("gohome"));
        assertTrue(a.isFinishing());
        ShopJingDongInfoactivity b = open(good(JD));
        TestUtil.click(b.findViewById(R.id.back_layout));
        assertTrue(b.isFinishing());
    }

    @Test
    public void bannerTapPreviewsTheGoodsPictures() {
        ShopJingDongInfoactivity a = open(good(JD));
        // The banner's first child is its ViewPager, and tapping the first page starts the image
        // preview with the goods' pictures.
        ViewPager pager = (ViewPager) a.shopinfo_banner.getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent preview = next(a);
        assertEquals(CustomImageActivity.class.getName(), preview.getComponent().getClassName());
        CustomImageActivity p = Robolectric.buildActivity(CustomImageActivity.class, preview).setup().get();
        ArrayList<?> pictures = preview.getParcelableArrayListExtra("imagePaths");
        assertEquals(server() + "/img/goods/" + JD + ".png", ((com.previewlibrary.enitity.IThumbViewInfo) pictures.get(0)).getUrl());
        // The preview's counter, the second child of the content root's first child, reads 1/1 for
        // one picture.
        assertEquals("1/1", text(((android.view.ViewGroup) ((android.view.ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)));
    }

    @Test
    public void guessYouLikeOpensGoodsAndTheMoreList() throws Exception {
        // A title with quotes and a backslash checks that the more list shows it unescaped.
        String quoted = "加厚\"珊瑚绒\"毛毯 \\ 冬季午睡毯";
        ApiServer.shared().data().getAsJsonArray("goods").get(3).getAsJsonObject().addProperty("title", quoted);
        // Goods 5 gets the type "31.0", and the loop below still expects that row to open the PDD
        // page.
        ApiServer.shared().data().getAsJsonArray("goods").get(5).getAsJsonObject().addProperty("type", "31.0");
        ShopJingDongInfoactivity a = open(good(JD));
        RecommendGoodsFrafment guess = (RecommendGoodsFrafment) a.getSupportFragmentManager().findFragmentById(R.id.recommendgoodsfrafment_layout);
        TestUtil.waitUntil(() -> guess.title_layout.getVisibility() == View.VISIBLE);
        RecyclerView grid = guess.getView().findViewById(R.id.listView);
        TestUtil.waitUntil(() -> grid.getChildCount() > 0);
        // The grid's second card is goods 100019125569, and tapping it opens another JD detail
        // page for it.
        assertEquals("罗技 无线鼠标 M330 静音", text(grid.getChildAt(1).findViewById(R.id.goods_title)));
        TestUtil.click(grid.getChildAt(1));
        Intent detail = next(a);
        assertEquals(ShopJingDongInfoactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100019125569", ((HashMap) detail.getSerializableExtra("good")).get("origin_id"));

        // The fragment's lookcomment opens the more list titled 宝贝推荐 with the same six goods.
        TestUtil.click(guess.lookcomment);
        Intent more = next(a);
        RecommendMoreGoodsActivity m = Robolectric.buildActivity(RecommendMoreGoodsActivity.class, more).setup().get();
        assertEquals("宝贝推荐", text(m.findViewById(R.id.titleBar_title)));
        assertEquals(6, m.recyclerView.getAdapter().getItemCount());
        View row = m.recyclerView.getChildAt(0);
        assertTrue(text(row.findViewById(R.id.goods_title)).endsWith("京东京造 纯棉毛巾三条装"));
        assertEquals("京东京造官方旗舰店", text(row.findViewById(R.id.shopName)));
        assertEquals("已售812", text(row.findViewById(R.id.good_yishou)));
        assertEquals("赚 ￥1.20", text(row.findViewById(R.id.yuguzhuang)));
        String[] pages = {ShopJingDongInfoactivity.class.getName(), ShopTaobaoInfoactivity.class.getName(), ShopPddInfoactivity.class.getName()};
        int[] rows = {0, 3, 5};
        m.recyclerView.scrollToPosition(3);
        TestUtil.settle();
        // findViewHolderForAdapterPosition is null for rows not laid out, so each row is scrolled
        // in and settled before it is read.
        assertTrue(text(m.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.goods_title)).endsWith(quoted));
        // mLastClickTime is reset to 0 before each tap, so quick successive taps are not measured
        // against the previous one.
        java.lang.reflect.Field lastClick = RecommendMoreGoodsActivity.class.getDeclaredField("mLastClickTime");
        lastClick.setAccessible(true);
        // Rows 0, 3 and 5 must open the JD, Taobao and PDD pages, paired by index with pages.
        for (int i = 0; i < rows.length; i++) {
            m.recyclerView.scrollToPosition(rows[i]);
            TestUtil.settle();
            lastClick.setLong(m, 0L);
            m.recyclerView.findViewHolderForAdapterPosition(rows[i]).itemView.performClick();
            assertEquals(pages[i], shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
