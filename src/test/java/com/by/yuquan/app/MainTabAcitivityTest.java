/*
 * Robolectric tests of the main tab screen. Each test builds the activity through setup, then runs
 * the main looper until the tab bar holds three tabs. The first test checks the tab labels and
 * that home is shown first. It then taps 我的 and checks that its menu rows start the about page and
 * the address web page. The second test checks that a gohome extra picks the starting tab.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.home.HomeIndexFragment;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.MySelfFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabAcitivityTest {

    /**
     * setup runs create, start and resume. The tab bar fills only later, so the looper is idled
     * until it has three children, within TestUtil's 10-second limit.
     */
    private MainTabAcitivity start(Intent intent) {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class, intent).setup().get();
        LinearLayout bar = activity.findViewById(R.id.tab_bar);
        TestUtil.waitUntil(() -> bar.getChildCount() == 3);
        return activity;
    }

    @Test
    public void tabsComeFromTheConfigAndMyListsTheMenu() {
        MainTabAcitivity activity = start(new Intent());
        LinearLayout bar = activity.findViewById(R.id.tab_bar);
        assertEquals("首页", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("素材", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals("我的", ((TextView) bar.getChildAt(2)).getText().toString());
        // Before any tap the content container already holds the home fragment, so the first tab
        // is selected at start.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof HomeIndexFragment);

        bar.getChildAt(2).performClick();
        // The switch to MySelfFragment can finish after the click returns, so the test waits for
        // it rather than asserting at once.
        TestUtil.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof MySelfFragment);
        ViewGroup menu = activity.findViewById(R.id.my_menu_layout);
        assertEquals("关于我们", ((TextView) menu.getChildAt(0)).getText().toString());

        menu.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent Robolectric recorded and removes it, so the
        // later call sees only the address row's intent.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AboutFragment.class.getName(), about.getStringExtra("fragment"));
        assertEquals("关于我们", about.getStringExtra("title"));

        menu.getChildAt(1).performClick();
        Intent address = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), address.getComponent().getClassName());
        // The expected address is built from the shared Url's current H5 base, so the check
        // follows whatever base the application set up.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/mall/address", address.getStringExtra("url"));
        assertEquals("收货地址", address.getStringExtra("title"));
        // With the three-tab configuration, the test requires BottonTabUtils.isOneTab() to return
        // null.
        assertNull(BottonTabUtils.isOneTab());
    }

    @Test
    public void goHomeSelectsTheTabWithThatUrl() {
        // gohome carries the tab path /my; the start helper still waits for three tabs before
        // returning.
        MainTabAcitivity activity = start(new Intent().putExtra("gohome", "/my"));
        // A fragment is in place right after start, but it may not yet be the 我的 one, so the next
        // line waits for the selection to settle.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.tab_content));
        TestUtil.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof MySelfFragment);
    }
}
