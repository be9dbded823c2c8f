/*
 * A Robolectric test covers the equity center for a logged-in user. It checks the level and growth
 * value from the stub server, one upgrade followed by a refused second one, and the goods pager
 * with its tab strip. It also checks that the go-to-top button expands the collapsed app bar.
 */
package com.by.yuquan.app.myselft.equity.v2;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.MyTabUtil;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.myselft.equity.EquityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EquityCenterFragmentTest {

    @Test
    public void levelUpgradeGoodsAndGoToTop() {
        TestUtil.login("13800138000");
        // getEquityIntent only needs a Context, so an activity that is built but not set up is
        // passed, and MyTabUtil.start launches the returned intent.
        Activity activity = MyTabUtil.start(EquityUtils.getEquityIntent(Robolectric.buildActivity(Activity.class).get())).get();
        TestUtil.waitUntil(() -> "会员".equals(text(activity, R.id.tv_level)));
        assertEquals("权益中心", text(activity, R.id.titleBar_title));
        assertEquals("小鱼", text(activity, R.id.userName));
        // Growth of 1200 against a threshold of 1000 counts as full, so the upgrade hint is
        // expected.
        assertEquals("1200/1000", text(activity, R.id.user_growup_value));
        assertEquals("成长值已满，可升级为超级会员", text(activity, R.id.uplevel_des));

        TestUtil.click(activity.findViewById(R.id.level_btn_layout));
        TestUtil.waitUntil(() -> "超级会员".equals(text(activity, R.id.tv_level)));
        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
        // After the upgrade the next threshold is 5000, the progress bar's max. With 1200 growth
        // that leaves 5000 - 1200 = 3800, which both the hint and the refused second upgrade
        // report.
        assertEquals("再获得3800成长值可升级为运营商", text(activity, R.id.uplevel_des));
        assertEquals(5000, ((ProgressBar) activity.findViewById(R.id.user_growup_progressbar)).getMax());
        TestUtil.click(activity.findViewById(R.id.level_btn_layout));
        TestUtil.waitUntil(() -> "成长值不足，还差3800".equals(ShadowToast.getTextOfLatestToast()));

        ViewPager pager = activity.findViewById(R.id.equity_pager);
        RecyclerView goods = (RecyclerView) pager.getChildAt(0);
        // Page 0 of the pager is itself the RecyclerView. Its two goods rows exist once the
        // adapter is set.
        TestUtil.waitUntil(() -> goods.getAdapter() != null && goods.getChildCount() == 2);
        assertEquals("会员专享 保温杯 500ml", ((TextView) goods.getChildAt(0).findViewById(R.id.goods_title)).getText().toString());
        // The strip's first child holds the tab text views, and tapping index 1 is expected to
        // switch the pager to page 1.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.equity_goodlist_tablayout)).getChildAt(0);
        assertEquals("会员专享", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("超值好物", ((TextView) strip.getChildAt(1)).getText().toString());
        TestUtil.click(strip.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());

        AppBarLayout bar = activity.findViewById(R.id.titleBarLayout);
        // Collapsing without animation puts the bar's top at minus its total scroll range. The
        // button should bring it back to 0.
        bar.setExpanded(false, false);
        TestUtil.settle();
        assertEquals(-bar.getTotalScrollRange(), bar.getTop());
        TestUtil.click(activity.findViewById(R.id.gotoTop_btn));
        TestUtil.waitUntil(() -> bar.getTop() == 0);
    }
}
