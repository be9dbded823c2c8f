/*
 * Robolectric tests cover the about screen hosted in FragmentContainerActivity. They check the
 * title from the intent, the local version, a version dialog, and an update offer driven by the
 * version entry on the stub server. openAbout passes the fragment class name and the title as
 * extras. One test expects an offer when the server version is newer than 1.0.0. The other sets
 * the server version to 1.0.0 and expects none.
 */
package com.by.yuquan.app.myselft;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private FragmentContainerActivity openAbout() {
        Intent intent = new Intent().putExtra("fragment", AboutFragment.class.getName()).putExtra("title", "关于我们");
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    @Test
    public void versionDialogAndUpdateOfferWhenTheServerIsNewer() {
        FragmentContainerActivity activity = openAbout();
        assertEquals("关于我们", text(activity.getWindow().getDecorView(), R.id.titleBar_title));
        assertEquals("1.0.0", text(activity.getWindow().getDecorView(), R.id.version));
        // The update label waits on the server's version reply, while the local version is shown
        // at once.
        TestUtil.waitUntil(() -> "发现新版本".equals(text(activity.getWindow().getDecorView(), R.id.isupdate_app_txt)));

        TestUtil.click(activity.findViewById(R.id.rl_version));
        Dialog versions = ShadowDialog.getLatestDialog();
        // The version dialog has a single button: cancel is GONE and submit closes it.
        assertEquals("App版本：1.0.0\n接口版本：1.0", text(versions.getWindow().getDecorView(), R.id.content));
        assertEquals(View.GONE, versions.findViewById(R.id.cancel).getVisibility());
        TestUtil.click(versions.findViewById(R.id.submit));
        assertFalse(versions.isShowing());

        TestUtil.click(activity.findViewById(R.id.updateApp));
        // The latest dialog stays the version dialog until the update dialog opens, so the wait
        // compares identities.
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() != versions);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(text(update.getWindow().getDecorView(), R.id.content).contains("新增素材分享"));
        TestUtil.click(update.findViewById(R.id.submit));
        // Confirming starts an ACTION_VIEW intent whose data is the download URL, built from the
        // server base URL.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(ApiServer.shared().baseUrl() + "/download/app-1.1.0.apk", download.getDataString());
    }

    @Test
    public void noUpdateWhenTheServerIsNotNewer() {
        // Matching the local version makes the check report no update.
        ApiServer.shared().data().getAsJsonObject("version").addProperty("version", "1.0.0");
        FragmentContainerActivity activity = openAbout();
        TestUtil.waitUntil(() -> "暂无更新".equals(text(activity.getWindow().getDecorView(), R.id.isupdate_app_txt)));
        TestUtil.click(activity.findViewById(R.id.updateApp));
        // Settling lets pending work run, so a late dialog would still be caught. No dialog is
        // expected in this test at all.
        TestUtil.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
