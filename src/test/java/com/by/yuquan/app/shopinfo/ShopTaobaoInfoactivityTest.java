/*
 * Tests the Taobao goods page and holds two helpers that the other shop-info tests use. open()
 * builds any page class derived from the JD page from a stub goods and waits for its detail call.
 * buysThrough() walks the buy flow through the jump dialog to the coupon web view. Cases cover the
 * comment and shop card, the Taobao authorisation dialog before buying, and the links to all
 * comments and to the shop, including a shop with an empty link.
 */
package com.by.yuquan.app.shopinfo;

import static com.by.yuquan.app.shopinfo.ShopJingDongInfoactivityTest.good;
import static com.by.yuquan.app.shopinfo.ShopJingDongInfoactivityTest.server;
import static com.by.yuquan.app.shopinfo.ShopJingDongInfoactivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTaobaoInfoactivityTest {

    /**
     * Stub Taobao goods id; the Tmall cases use 589912345678.
     */
    static final String TB = "608812345678";

    /** Opens the page as the goods lists do and waits for the goods detail call. */
    static <T extends ShopJingDongInfoactivity> T open(Class<T> page, String id) {
        TestUtil.waitUntil(() -> AppApplication.CONFIG != null);
        T a = Robolectric.buildActivity(page, new Intent().putExtra("good", good(id))).setup().get();
        // The shop bar turns visible once the detail call has answered, so callers can read loaded
        // data as soon as this returns.
        TestUtil.waitUntil(() -> a.shops_down_layout.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void showsTheGoodsWithItsCommentShopCardAndDetailPictures() {
        ShopTaobaoInfoactivity a = open(ShopTaobaoInfoactivity.class, TB);
        assertEquals("29.90", text(a.shopinfo_jiage_x));
        assertTrue(text(a.goodName).endsWith("加厚珊瑚绒毛毯 冬季午睡毯"));
        // comment() gives a ShopCommentFragment, and on this page the cast to the Taobao variant
        // reaches its comment fields.
        ShopTaoBaoCommentFragment card = (ShopTaoBaoCommentFragment) a.comment();
        assertEquals("宝贝评论(1286)", text(card.totalCount));
        assertEquals("很软很暖和，颜色和图片一样，午睡刚好。", text(card.pinglun_content));
        assertEquals("t**1", text(card.userName));
        assertEquals(2, card.shopcomment_layout_nine_grid.getChildCount());
        assertEquals("暖居家纺小店", text(card.shopName));
        assertEquals("高", text(card.score_1));
        assertEquals("中", text(card.score_3));
        assertEquals(View.GONE, card.ll_no_pl_detail.getVisibility());
        // Three detail pictures, and tab 2 scrolls exactly to the detail fragment's top.
        assertEquals(3, a.details().adapter.getItemCount());
        a.shopinfo_tablayout.getTabAt(2).select();
        assertEquals((int) a.details().getView().getY(), a.shopinfo_scrollView.getScrollY());

        // A Tmall goods without comments and shop scores shows the "none yet" panels.
        ShopTaobaoInfoactivity tmall = open(ShopTaobaoInfoactivity.class, "589912345678");
        card = (ShopTaoBaoCommentFragment) tmall.comment();
        assertEquals("宝贝评论(0)", text(card.totalCount));
        assertEquals(View.VISIBLE, card.ll_no_pl_detail.getVisibility());
        assertEquals(View.GONE, card.ll_ok_pl_detail.getVisibility());
        assertEquals(View.VISIBLE, card.ll_no_dp_detail.getVisibility());
        assertEquals("三只松鼠旗舰店", text(card.shopName));
    }

    @Test
    public void buyAsksForTheTaobaoAuthorisationThenOpensTheCouponLink() {
        com.google.gson.JsonObject user = TestUtil.login("13800138000");
        ShopTaobaoInfoactivity a = open(ShopTaobaoInfoactivity.class, TB);
        // For this user, buying first shows the authorisation dialog, and its submit opens the
        // OAuth H5 page in AutoWebViewActivity1.
        TestUtil.click(a.purchase_btn);
        Dialog auth = ShadowDialog.getLatestDialog();
        assertEquals("淘宝渠道认证", text(auth.findViewById(R.id.title)));
        auth.findViewById(R.id.submit).performClick();
        Intent oauth = shadowOf(a).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), oauth.getComponent().getClassName());
        assertEquals(server() + "/h5/#/oauth/taobao", oauth.getStringExtra("url"));

        // With if_auth_taobao set to "0", a new page stores TBAUTH as 0 in preferences, and buying
        // then goes straight through the jump dialog.
        user.addProperty("if_auth_taobao", "0");
        ShopTaobaoInfoactivity b = open(ShopTaobaoInfoactivity.class, TB);
        TestUtil.waitUntil(() -> Integer.valueOf(0).equals(SharedPreferencesUtils.get(b, "TBAUTH", 1)));
        buysThrough(b, "淘宝", TB);
    }

    /** Buys: the jump dialog names the platform, then the coupon link opens in the app's web view. */
    static void buysThrough(ShopJingDongInfoactivity a, String platform, String id) {
        // The dialog title names the platform, and the test waits for the dialog to close before
        // taking the started coupon intent.
        TestUtil.click(a.purchase_btn);
        Dialog jump = ShadowDialog.getLatestDialog();
        assertEquals("正在跳转" + platform, text(jump.findViewById(R.id.gotoapp_title)));
        TestUtil.waitUntil(() -> !jump.isShowing());
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        assertEquals(server() + "/h5/#/coupon/" + id, web.getStringExtra("url"));
    }

    @Test
    public void allCommentsAndTheShop() {
        ShopTaobaoInfoactivity a = open(ShopTaobaoInfoactivity.class, TB);
        ShopCommentFragment card = a.comment();
        // All comments open the rate-list page for this goods id in AutoTitleWebViewActiuvity.
        TestUtil.click(card.getView().findViewById(R.id.lookcomment));
        Intent comments = shadowOf(a).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActiuvity.class.getName(), comments.getComponent().getClassName());
        assertEquals("https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=" + TB, comments.getStringExtra("url"));

        ShopTaobaoInfoactivity b = open(ShopTaobaoInfoactivity.class, TB);
        // The comment card's shop button opens the H5 page for shop 57301.
        TestUtil.click(b.comment().gotoShop);
        Intent shop = shadowOf(b).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActivity1.class.getName(), shop.getComponent().getClassName());
        assertEquals(server() + "/h5/#/shop/tb/57301", shop.getStringExtra("url"));

        // Emptying the link of the shops entry at index 3 makes the Tmall goods' shop tap fail
        // with a toast.
        ApiServer.shared().data().getAsJsonArray("shops").get(3).getAsJsonObject().addProperty("link", "");
        ShopTaobaoInfoactivity tmall = open(ShopTaobaoInfoactivity.class, "589912345678");
        TestUtil.click(tmall.comment().gotoShop);
        assertEquals("获取店铺地址失败", ShadowToast.getTextOfLatestToast());
    }
}
