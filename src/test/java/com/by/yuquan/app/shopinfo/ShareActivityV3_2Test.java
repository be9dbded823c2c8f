/*
 * Exercises the goods share screen as it is reached from the Taobao goods page's share button and
 * from the good-goods feed. In both cases the test takes the intent the caller started and builds
 * the share activity from it. Checks cover the title, the picture list and the selection count,
 * and the copy text shaped by the estimated-income and token boxes. They also cover saving picked
 * pictures to external storage, the share targets with and without an installed app, and the
 * send-queue panel backed by the user's auto_send list on the stub server.
 */
package com.by.yuquan.app.shopinfo;

import static com.by.yuquan.app.shopinfo.ShopJingDongInfoactivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.ListTestUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.base.ShareActivity_1;
import com.by.yuquan.app.home.GoodGoodsFragment;
import com.by.yuquan.app.myselft.Routes;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityV3_2Test {

    /** The share screen as the Taobao page's share button opens it, with the share text loaded. */
    private static ShareActivityV3_2 openFromTaobaoPage() {
        TestUtil.login("13800138000");
        ShopTaobaoInfoactivity page = ShopTaobaoInfoactivityTest.open(ShopTaobaoInfoactivity.class, ShopTaobaoInfoactivityTest.TB);
        TestUtil.click(page.share_layout);
        // The share button only starts an intent, so the screen is built from that intent to run
        // it here.
        ShareActivityV3_2 a = Robolectric.buildActivity(ShareActivityV3_2.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The copy text is filled after a load, so returning before it is non-empty would race the
        // assertions.
        TestUtil.waitUntil(() -> a.lingquan_txt.length() > 0);
        return a;
    }

    @Test
    public void theGoodsPicturesAndTextsAndTheBoxesThatShapeTheCopyText() {
        ShareActivityV3_2 a = openFromTaobaoPage();
        assertEquals("加厚珊瑚绒毛毯 冬季午睡毯", text(a.title));
        // Two goods pictures are listed, but only one starts selected.
        assertEquals(2, a.listView.getAdapter().getItemCount());
        assertEquals("已选1张", text(a.selectImg_txt));
        assertTrue(text(a.tishi).contains("【券后价】29.90元"));
        assertTrue(text(a.lingquan_txt).contains("【淘口令】￥"));
        // The estimated-income line stays hidden until its box is ticked.
        assertEquals(View.GONE, a.zaisheng_layout.getVisibility());

        // Ticking the income box shows the 2.10 line, and toggling the token box then drops the
        // token from the copy text.
        TestUtil.click(a.findViewById(R.id.show_shouyi_box));
        assertEquals("【预估收益】2.10元", text(a.zaisheng_txt));
        TestUtil.click(a.findViewById(R.id.show_tkl_box));
        assertFalse(text(a.lingquan_txt).contains("淘口令"));
        TestUtil.click(a.findViewById(R.id.copy_wenan_button));
        String copied = Routes.clipboard();
        // The copied text joins its lines with CRLF. It starts with the title and the original
        // price and ends with the recommendation reason, with the income line inside and no token.
        assertTrue(copied.startsWith("加厚珊瑚绒毛毯 冬季午睡毯\r\n【原价】49.90元"));
        assertTrue(copied.contains("【预估收益】2.10元"));
        assertFalse(copied.contains("淘口令"));
        assertTrue(copied.endsWith("【推荐理由】柔软亲肤，不掉毛。"));

        // The separate token button copies only the token, framed by the ￥ marks on both sides.
        TestUtil.click(a.cope_tkl);
        assertTrue(Routes.clipboard().matches("【淘口令】￥\\w+￥"));
    }

    @Test
    public void saveWritesThePickedPicturesToFiles() {
        ShareActivityV3_2 a = openFromTaobaoPage();
        // Saving writes to external storage, so the permission is granted before the click.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Select-all raises the count from one to two.
        TestUtil.click(a.quanxuan_box);
        assertEquals("已选2张", text(a.selectImg_txt));
        TestUtil.click(a.findViewById(R.id.bc_layout));
        TestUtil.waitUntil(() -> "已保存2张图片到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Each picked picture becomes one file under Pictures/<package name> in external storage.
        assertEquals(2, new File(Environment.getExternalStorageDirectory(), "Pictures/" + a.getPackageName()).list().length);
    }

    @Test
    public void shareTargetsStartTheirShareOrSayTheAppIsMissing() {
        ShareActivityV3_2 a = openFromTaobaoPage();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The two arrays pair up by index: each target, clicked with its app not installed, must
        // raise its own missing-app toast.
        int[] targets = {R.id.weinxin_layout, R.id.qq_layout, R.id.qqkongjian_layout};
        String[] missing = {"您还没有安装微信", "您还没有安装QQ", "您还没有安装QQ空间"};
        for (int i = 0; i < targets.length; i++) {
            TestUtil.click(a.findViewById(targets[i]));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
        }
        // Once a package named com.tencent.mm is installed, the moments target starts that
        // package's timeline share activity with the one selected picture.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(weixin);
        TestUtil.click(a.findViewById(R.id.pyq_layout));
        Intent[] share = new Intent[1];
        // The share intent is started after the pictures are prepared, so the test polls for it;
        // the one-element array lets the lambda hand the intent out.
        TestUtil.waitUntil(() -> (share[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share[0].getComponent().getClassName());
        assertEquals(1, share[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // The system target needs no installed app: it sends an implicit ACTION_SEND_MULTIPLE with
        // no fixed component.
        TestUtil.click(a.findViewById(R.id.bc_xitong));
        TestUtil.waitUntil(() -> (share[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share[0].getAction());
        assertNull(share[0].getComponent());

        // Tapping the first row deselects the only selected picture, so the system target then
        // refuses with a pick-first toast.
        TestUtil.click(a.listView.getChildAt(0));
        TestUtil.click(a.findViewById(R.id.bc_xitong));
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGoodGoodsFeedSharesItsPostOnTheSameScreenWithoutTags() {
        TestUtil.login("13800138000");
        // The feed fragment is hosted by naming its class in the fragment extra, as
        // ShopDetailsFragmentTest also does.
        FragmentContainerActivity feed = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent().putExtra("fragment", GoodGoodsFragment.class.getName())).setup().get();
        RecyclerView list = feed.findViewById(R.id.goodgoods_recyclerview);
        // The feed loads two posts from the stub server before a row can be clicked.
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ListTestUtil.click(list.getAdapter(), ListTestUtil.row(list, 0).findViewById(R.id.share_layout));
        // ShareActivity_1 is built but held as a ShareActivityV3_2, so the feed's share screen is
        // that class or a subclass of it.
        ShareActivityV3_2 a = Robolectric.buildActivity(ShareActivity_1.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        assertEquals("今日好货 纯棉T恤领券立减30元", text(a.title));
        assertEquals("已选2张", text(a.selectImg_txt));
        // A feed post has no coupon, token or send-queue panel, so all three stay hidden.
        assertEquals(View.GONE, a.top_coupon_money_layout.getVisibility());
        assertEquals(View.GONE, a.cope_tkl.getVisibility());
        assertEquals(View.GONE, a.fadan_layout.getVisibility());
        // The lower copy button copies just the post's text.
        TestUtil.click(a.findViewById(R.id.down_copy_wenan_layout));
        assertEquals("今日好货 纯棉T恤领券立减30元", Routes.clipboard());
    }

    @Test
    public void chaduiFadanPutsTheGoodsAtTheFrontOfTheQueueAndTheRuleHidesThePanel() {
        ShareActivityV3_2 a = openFromTaobaoPage();
        // auto_send is seeded with one id so the queue jump has an existing list to put the goods
        // in front of.
        ApiServer.shared().userByMobile("13800138000").add("auto_send", new JsonParser().parse("[\"600100001\"]"));
        assertEquals(View.VISIBLE, a.fadan_layout.getVisibility());
        TestUtil.click(a.findViewById(R.id.auto_send_chadui_layout));
        TestUtil.waitUntil(() -> "已加入发单队列".equals(ShadowToast.getTextOfLatestToast()));
        // The stored JSON array puts the Taobao goods id first, ahead of the seeded id.
        assertEquals("[\"" + ShopTaobaoInfoactivityTest.TB + "\",\"600100001\"]", ApiServer.shared().userByMobile("13800138000").get("auto_send").toString());

        // With FADAN_OPEN set to "0" in the user config, a newly opened share screen hides the
        // send panel.
        AppApplication.USER_CONFIG.put("FADAN_OPEN", "0");
        assertEquals(View.GONE, openFromTaobaoPage().fadan_layout.getVisibility());
    }
}
