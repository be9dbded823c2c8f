/*
 * Robolectric tests exercise one post list of the material tab: paging, refresh, back-to-top, the
 * empty state, and copy, save and share on a post. firstCategory reuses MaterialFragment1Test to
 * open the tab, then waits for the first category's first list and its first ten items. text reads
 * a TextView out of a bound row. Rows need a layout pass before text can see them, so the tests
 * idle the main looper first.
 */
package com.by.yuquan.app.material;

import static com.by.yuquan.app.material.MaterialFragment1Test.fragmentAt;
import static com.by.yuquan.app.material.MaterialFragment1Test.list;
import static com.by.yuquan.app.material.MaterialFragment1Test.material;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.app.myselft.Routes;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyDailyGoodsContentFragmentTest {

    /** The 素材 tab's first category with its first list loaded. */
    static DailyGoodsFragment firstCategory() {
        MainTabAcitivity activity = MaterialFragment1Test.openMaterialTab();
        MaterialFragment1 material = material(activity);
        // The category fragment and its inner list both appear asynchronously, so the lookup
        // repeats until each exists.
        TestUtil.waitUntil(() -> fragmentAt(material, 0) != null && list((DailyGoodsFragment) fragmentAt(material, 0), 0) != null);
        DailyGoodsFragment daily = (DailyGoodsFragment) fragmentAt(material, 0);
        TestUtil.waitUntil(() -> list(daily, 0).dailgoods_content_list.getAdapter().getItemCount() == 10);
        return daily;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. Callers scroll
     * to the row or idle the looper first, or this throws a NullPointerException.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void postsPageOnAtTheEndRefreshToPageOneGoBackToTopAndAnEmptyListSaysSo() {
        DailyGoodsFragment daily = firstCategory();
        MyDailyGoodsContentFragment fragment = list(daily, 0);
        RecyclerView list = fragment.dailgoods_content_list;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(list, 0, R.id.material_content).endsWith("（素材1）"));
        assertEquals("¥69.00  小米充电宝 10000mAh 双向快充", text(list, 0, R.id.material_goods));

        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.swiperefreshlayout);
        // autoLoadMore fires the load-more callback. The one-second idle lets the layout's delayed
        // posts run, after which page 2 brings the count to 20.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // Far down the list (page 2) the back-to-top button shows; it scrolls back to the first post.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(list, 19, R.id.material_content).endsWith("（素材20）"));
        assertEquals(View.VISIBLE, fragment.floatingactionbutton.getVisibility());
        TestUtil.click(fragment.floatingactionbutton);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A refresh reloads page 1, so the count drops from 20 back to 10 rather than growing.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestUtil.waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // The third sub-category has no posts.
        SlidingTabLayoutWithNoPreLoad sons = daily.getView().findViewById(R.id.dailygoods_tablayout);
        // The strip's first child holds the tab views, and index 2 is the third sub-category. Its
        // list is expected to be GONE while the no-message layout shows.
        TestUtil.click(((ViewGroup) sons.getChildAt(0)).getChildAt(2));
        TestUtil.waitUntil(() -> list(daily, 2) != null && list(daily, 2).nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(daily, 2).dailgoods_content_list.getVisibility());
        assertEquals("暂无数据", list(daily, 2).nomessage_txt.getText().toString());
    }

    @Test
    public void copySaveAndShareAPost() {
        MyDailyGoodsContentFragment fragment = list(firstCategory(), 0);
        RecyclerView list = fragment.dailgoods_content_list;
        shadowOf(Looper.getMainLooper()).idle();
        String content = text(list, 0, R.id.material_content);
        View post = list.findViewHolderForAdapterPosition(0).itemView;

        TestUtil.click(post.findViewById(R.id.material_copy));
        // Copy puts the post text on the system clipboard, which Routes.clipboard reads back.
        assertEquals(content, Routes.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Granting write permission first lets the save go on to write the images instead of
        // stopping at a permission request.
        shadowOf(fragment.getActivity().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestUtil.click(post.findViewById(R.id.material_save));
        TestUtil.waitUntil(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        // Saved images go to Pictures/ plus the package name under external storage. Two files are
        // expected for this post.
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/" + fragment.getContext().getPackageName());
        assertEquals(2, saved.list().length);

        // Without WeChat there is nothing to share to.
        TestUtil.click(post.findViewById(R.id.material_share));
        TestUtil.waitUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Registering a package named com.tencent.mm makes the install check pass, so the share
        // starts the timeline activity.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(fragment.getActivity().getPackageManager()).installPackage(weixin);
        TestUtil.click(post.findViewById(R.id.material_share));
        Intent[] share = new Intent[1];
        // The one-element array lets the lambda keep the started intent, since a lambda cannot
        // assign a local variable.
        TestUtil.waitUntil(() -> (share[0] = shadowOf(fragment.getActivity()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share[0].getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share[0].getComponent().getClassName());
        // The post text travels under the Kdescription extra, and both image URIs travel as
        // EXTRA_STREAM.
        assertEquals(content, share[0].getStringExtra("Kdescription"));
        assertEquals(2, share[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Back from WeChat: the loading dialog closes.
        MaterialFragment1Test.screen.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
