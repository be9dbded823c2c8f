/*
 * Checks the PDD goods page through the Taobao test's open helper: price, the shop card's scores
 * and detail pictures, the missing comment link and count, and buying through the jump dialog
 * followed by the shop link.
 */
package com.by.yuquan.app.shopinfo;

import static com.by.yuquan.app.shopinfo.ShopJingDongInfoactivityTest.server;
import static com.by.yuquan.app.shopinfo.ShopJingDongInfoactivityTest.text;
import static com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopPddInfoactivityTest {

    static final String PDD = "312345678901";

    @Test
    public void showsTheGoodsWithItsShopCardAndDetailPictures() {
        // open() accepts only subclasses of ShopJingDongInfoactivity, so the PDD page is one and
        // has the same fields.
        ShopPddInfoactivity a = open(ShopPddInfoactivity.class, PDD);
        assertEquals("19.90", text(a.shopinfo_jiage_x));
        assertEquals("品质杯具工厂店", text(a.shopName));
        // The three shop scores read as the levels 中, 平 and 低.
        assertEquals("中", text(a.score_1));
        assertEquals("平", text(a.score_2));
        assertEquals("低", text(a.score_3));
        assertEquals(2, a.details().adapter.getItemCount());
    }

    @Test
    public void theShopCardHasNoTaobaoCommentLink() {
        ShopPddInfoactivity a = open(ShopPddInfoactivity.class, PDD);
        // isShown is false when a view or any parent is not visible, so both the link and the
        // count are hidden.
        assertFalse(a.comment().getView().findViewById(R.id.lookcomment).isShown());
        assertFalse(a.comment().totalCount.isShown());
    }

    @Test
    public void buyOpensTheCouponLinkAndTheShopItsPage() {
        TestUtil.login("13800138000");
        ShopPddInfoactivity a = open(ShopPddInfoactivity.class, PDD);
        ShopTaobaoInfoactivityTest.buysThrough(a, "拼多多", PDD);

        // Settling first lets the shop link arrive, so the tap opens the H5 page for PDD shop
        // 8811.
        TestUtil.settle();
        TestUtil.click(a.gotoShop);
        assertEquals(server() + "/h5/#/shop/pdd/8811", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }
}
