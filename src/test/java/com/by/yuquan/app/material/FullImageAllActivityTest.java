/*
 * Robolectric tests cover FullImageAllActivity, the picture browser started from a material post.
 * They reuse MaterialFragment1Test's list and screen and the first category from
 * MyDailyGoodsContentFragmentTest. open taps a picture of a post and builds the browser from the
 * intent that tap started. lookGoods taps the goods button and returns the screen it opens. The
 * title follows the pager as position over count. Each post type shows its goods button on every
 * picture or only on the first, and each post's goods open their own shop screen.
 */
package com.by.yuquan.app.material;

import static com.by.yuquan.app.material.MaterialFragment1Test.list;
import static com.by.yuquan.app.material.MyDailyGoodsContentFragmentTest.firstCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.adapter.MyDailyGoodsContentlAdapter;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.previewlibrary.wight.PhotoViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FullImageAllActivityTest {

    /** Taps a post's picture in the material list and opens the picture browser it starts. */
    static FullImageAllActivity open(RecyclerView list, int post, int picture) {
        // The holder for a post only exists once it is laid out, so the list scrolls there and the
        // looper is idled before the lookup.
        list.scrollToPosition(post);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup imgs = list.findViewHolderForAdapterPosition(post).itemView.findViewById(R.id.material_imgs);
        TestUtil.click(imgs.getChildAt(picture));
        // The click starts the browser from the material screen, so the intent is taken from that
        // activity.
        Intent intent = shadowOf(MaterialFragment1Test.screen.get()).getNextStartedActivity();
        return Robolectric.buildActivity(FullImageAllActivity.class, intent).setup().get();
    }

    static Intent lookGoods(FullImageAllActivity browser) {
        TestUtil.click(browser.findViewById(R.id.look_goods_layout));
        // The lambda can only assign through a final holder. Catching the intent inside the wait
        // matters because getNextStartedActivity removes it.
        Intent[] next = new Intent[1];
        TestUtil.waitUntil(() -> (next[0] = shadowOf(browser).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void browseSaveAndLookAtEachPostsGoods() {
        RecyclerView list = list(firstCategory(), 0).dailgoods_content_list;

        // The VIP post (type 1: goods on every picture), opened at its 2nd of 3 pictures.
        FullImageAllActivity browser = open(list, 1, 1);
        TextView title = browser.findViewById(R.id.tvTitle);
        // Picture index 1 of 3 is shown as the 1-based 2.
        assertEquals("2/3", title.getText().toString());
        ((PhotoViewPager) browser.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());
        TestUtil.click(browser.findViewById(R.id.down_img_layout));
        assertTrue(ShadowToast.showedToast("开始下载"));
        TestUtil.waitUntil(() -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent vip = lookGoods(browser);
        assertEquals(AutoWebViewActivity1.class.getName(), vip.getComponent().getClassName());
        assertEquals(Url.getInstance().WEIPEIHUI_DETAIL_URL, vip.getStringExtra("url"));
        // The goods are handed over through shared preferences, not the intent.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(browser, "weipinhui_goods_detail", "")).contains("6918276"));

        // The JD post (type 0): goods only on its first picture.
        browser = open(list, 0, 1);
        View look = browser.findViewById(R.id.look_goods_layout);
        // Opened at picture 1, the goods button is hidden. Paging to picture 0 shows it.
        assertEquals(View.GONE, look.getVisibility());
        ((PhotoViewPager) browser.findViewById(R.id.viewPager)).setCurrentItem(0);
        assertEquals(View.VISIBLE, look.getVisibility());
        Intent jd = lookGoods(browser);
        assertEquals(ShopJingDongInfoactivity.class.getName(), jd.getComponent().getClassName());
        assertEquals("100012043978", ((HashMap) jd.getSerializableExtra("good")).get("origin_id"));

        // Posts 2 and 3 carry goods for two other shop screens.
        assertEquals(ShopPddInfoactivity.class.getName(), lookGoods(open(list, 2, 0)).getComponent().getClassName());
        assertEquals(ShopTaobaoInfoactivity.class.getName(), lookGoods(open(list, 3, 0)).getComponent().getClassName());
    }

    @Test
    public void anEmptyPictureCannotBeSavedAndUnknownGoodsFail() {
        RecyclerView list = list(firstCategory(), 0).dailgoods_content_list;
        // The adapter's data is edited in place: a single empty picture URL and goods id "0".
        HashMap post = (HashMap) ((MyDailyGoodsContentlAdapter) list.getAdapter()).getData().get(0);
        post.put("imgs", new ArrayList<>(Arrays.asList("")));
        post.put("goods_id", "0");
        // Rebinding post 0 makes the browser opened from it get the edited data.
        list.getAdapter().notifyItemChanged(0);

        FullImageAllActivity browser = open(list, 0, 0);
        TestUtil.click(browser.findViewById(R.id.down_img_layout));
        // An empty picture address cannot be downloaded.
        assertEquals("暂无法下载", ShadowToast.getTextOfLatestToast());
        TestUtil.click(browser.findViewById(R.id.look_goods_layout));
        // The goods lookup for id "0" fails asynchronously, hence the wait.
        TestUtil.waitUntil(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
