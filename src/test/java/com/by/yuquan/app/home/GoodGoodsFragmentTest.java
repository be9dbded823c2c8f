/*
 * Hosts GoodGoodsFragment in FragmentContainerActivity and checks that its two stub posts render.
 * It also checks that the share control on a post opens the share screen, the login screen or the
 * mobile-binding screen, depending on the login state. openFeed stores the activity and list in
 * fields that share() then reads, so openFeed runs first in each test.
 */
package com.by.yuquan.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.ListTestUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.base.ShareActivity_1;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodGoodsFragmentTest {

    private FragmentContainerActivity activity;
    private RecyclerView list;

    private void openFeed() {
        Intent intent = new Intent().putExtra("fragment", GoodGoodsFragment.class.getName()).putExtra("title", "好货");
        activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.goodgoods_recyclerview);
        // Blocks until the adapter holds the two stub posts, so rows can be read at once.
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    private Intent share() {
        // Clicks the share area of the first post through the adapter and returns the intent it
        // started, or null when none started.
        ListTestUtil.click(list.getAdapter(), ListTestUtil.row(list, 0).findViewById(R.id.share_layout));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void postsShowAndShareOpensTheShareScreenWithTheirImages() {
        openFeed();
        View post = ListTestUtil.row(list, 0);
        assertEquals("鱼泉小编", ((TextView) post.findViewById(R.id.dailygoods_name)).getText().toString());
        // The expected time is built from the same millisecond timestamp with the same DateUtils
        // call, so the check does not depend on the machine's time zone.
        assertEquals(DateUtils.longToString(1718000000000L, "yyyy-MM-dd HH:mm:ss"), ((TextView) post.findViewById(R.id.time)).getText().toString());
        assertEquals("128", ((TextView) post.findViewById(R.id.shareTimes)).getText().toString());
        assertEquals("今日好货 纯棉T恤领券立减30元", ((TextView) post.findViewById(R.id.title)).getText().toString());
        // The nine-grid holds one child per image, two here, matching the two images in the shared
        // message.
        assertEquals(2, ((ViewGroup) post.findViewById(R.id.dailygoods_layout_nine_grid)).getChildCount());

        TestUtil.login("13800138000");
        Intent intent = share();
        assertEquals(ShareActivity_1.class.getName(), intent.getComponent().getClassName());
        ShareMessage message = (ShareMessage) intent.getSerializableExtra("obj");
        assertEquals(2, message.getImages().size());
        // The second image entry carries the origin_id of the goods it shows.
        assertTrue(message.getImages().get(1).contains("origin_id=600100006"));
    }

    @Test
    public void shareNeedsALoginAndABoundMobile() {
        openFeed();
        // Logged out, sharing goes to the login choice screen.
        assertEquals(MyLoginSelectActivity.class.getName(), share().getComponent().getClassName());

        TestUtil.login("13800138000");
        // An empty MOBILE preference counts as unbound. Sharing then opens the mobile login screen
        // with isBind true and shows a toast.
        SharedPreferencesUtils.put(activity, "MOBILE", "");
        Intent bind = share();
        assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBind", false));
        assertEquals("您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
    }
}
