/*
 * Robolectric tests drive MyShakeCouponActivity against the shared ApiServer stub. They check that
 * the swipe list plays and titles the card that is snapped into view, grows by one card near its
 * end, routes the card buttons by login state and the stub user's if_auth_taobao value, and falls
 * back to a reload panel when loading fails. open sets the activity and list fields that card and
 * title read, so it runs before either. snapTo moves simulated main-looper time forward so the
 * smooth scroll and the player switch finish before the next assertion.
 */
package com.by.yuquan.app.home.shakecoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.dialog.ShareCopyWenanDialogNew;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class MyShakeCouponFragmentTest {

    /**
     * Set by open, or built directly in the failed-load test; title and the shadowOf lookups read
     * it.
     */
    private MyShakeCouponActivity activity;
    private RecyclerView list;

    /**
     * setup() takes the activity through create, start and resume. The adapter count is only
     * reached after the goods load, so the helper waits for the expected count rather than reading
     * it at once.
     */
    private void open(int items) {
        activity = Robolectric.buildActivity(MyShakeCouponActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_recyclerview);
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == items);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so call
     * this only for the snapped card or the cards next to it.
     */
    private MyShakeCouponFragment.VideoViewHolder card(int position) {
        return (MyShakeCouponFragment.VideoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * idleFor runs every main-looper task due within three simulated seconds, which covers the
     * scroll animation and what the list does once the snap settles.
     */
    private void snapTo(int position) {
        list.smoothScrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.titleBar_title)).getText().toString();
    }

    @Test
    public void itemZeroPlaysAndEachSnappedItemPlaysAndTitlesTheScreen() {
        // The stub's goods give two cards on the first load.
        open(2);
        assertEquals("抖券视频", title());
        assertEquals("潮流服饰店", card(0).tv_name.getText().toString());
        assertEquals("3200人已购", card(0).tv_num.getText().toString());
        assertEquals("20元", card(0).tv_coupon.getText().toString());
        assertEquals("分享赚 ￥5.5", card(0).tv_zhuan.getText().toString());
        // The first card starts playing without any scroll.
        assertSame(card(0).mp_video, Jzvd.CURRENT_JZVD);

        snapTo(1);
        assertSame(card(1).mp_video, Jzvd.CURRENT_JZVD);
        assertEquals("少油烟不粘锅", title());
        // Snapping to the second of two cards makes the list append a third, so the test waits for
        // it before snapping there.
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        snapTo(2);
        assertEquals("营养每一天", title());
        // After settling, the count is still 3: reaching the last card does not append a fourth
        // from this stub data.
        TestUtil.settle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void cardActionsGoToTheShopCollectShareAndCopy() {
        open(2);
        // No user is logged in yet, so collecting goes to the login choice screen instead of
        // changing anything.
        TestUtil.click(card(0).ll_like);
        assertEquals(MyLoginSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestUtil.click(card(0).ll_go_shop);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopTaobaoInfoactivity.class.getName(), shop.getComponent().getClassName());
        // The goods travel to the shop screen as a serializable HashMap under "good".
        assertEquals("600900011", ((HashMap) shop.getSerializableExtra("good")).get("origin_id"));

        TestUtil.login("13800138000");
        TestUtil.click(card(0).ll_like);
        // Once logged in, the same tap swaps the icon to the collected image and the stub stores
        // the goods under the user's favourites.
        TestUtil.waitUntil(() -> shadowOf(card(0).iv_collection.getDrawable()).getCreatedFromResId() == R.mipmap.shoucang2_video_img);
        assertEquals("600900011", ApiServer.shared().userByMobile("13800138000").getAsJsonArray("favourites").get(0).getAsJsonObject().get("origin_id").getAsString());

        // The Taobao channel is not authorised yet: sharing asks for it first.
        TestUtil.click(card(0).ll_forward);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaoBaoQuanDaoDialog);
        // The screen is rebuilt after the stub user's if_auth_taobao is set to "0". The second
        // share tap then skips the dialog.
        ApiServer.shared().userByMobile("13800138000").addProperty("if_auth_taobao", "0");
        open(2);
        TestUtil.settle();
        TestUtil.click(card(0).ll_forward);
        // The share screen starts asynchronously. peek waits without consuming, and the get below
        // removes the intent.
        TestUtil.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        assertEquals("600900011", ((HashMap) share.getSerializableExtra("obj")).get("origin_id"));
        assertEquals(1, share.getIntExtra("type", 0));

        TestUtil.click(card(0).copy_layout);
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareCopyWenanDialogNew);
        Dialog copy = ShadowDialog.getLatestDialog();
        String text = ((TextView) copy.findViewById(R.id.wenan_content)).getText().toString();
        // The coupon price follows from the card's coupon: original 69 minus the 20 coupon shown
        // on card 0 gives 49. Lines are joined with \r\n.
        assertTrue(text.startsWith("冰丝防晒外套 轻薄透气\r\n【原价】69元\r\n【券后价】49元"));
        assertTrue(text.contains("【淘口令】￥Dq1Aa2Bb3￥"));
    }

    @Test
    public void failedLoadShowsTheReloadPanelAndReloadNeedsTheNetwork() {
        // Removing "goods" from the stub data makes the first load fail. The element is kept so it
        // can be restored.
        JsonElement goods = ApiServer.shared().data().remove("goods");
        activity = Robolectric.buildActivity(MyShakeCouponActivity.class).setup().get();
        View panel = activity.getSupportFragmentManager().findFragmentById(R.id.loadviewfailfragment).getView();
        TestUtil.waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        // The fail panel hides its own title bar and leaves the activity's title in place.
        assertEquals(View.GONE, panel.findViewById(R.id.titlebar_layout).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is saved so it can be restored after the offline tap.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the reload tap stops at a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestUtil.click(panel.findViewById(R.id.reload_btn));
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Network and data are both restored, so this reload fills the list and hides the panel
        // again.
        ApiServer.shared().data().add("goods", goods);
        TestUtil.click(panel.findViewById(R.id.reload_btn));
        list = activity.findViewById(R.id.rv_recyclerview);
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, panel.getVisibility());
    }
}
