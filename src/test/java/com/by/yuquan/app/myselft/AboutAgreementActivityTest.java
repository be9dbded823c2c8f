/*
 * Robolectric tests check two behaviours of the agreement screens. The about rows open
 * AboutAgreementActivity with the matching title and text. Empty agreement text on the stub server
 * gives a toast and an empty page. Robolectric only records started intents, so open builds each
 * recorded intent into a real activity.
 */
package com.by.yuquan.app.myselft;

import static com.by.yuquan.app.myselft.setting.SettingsTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutAgreementActivityTest {

    private AboutAgreementActivity open(Intent intent) {
        return Robolectric.buildActivity(AboutAgreementActivity.class, intent).setup().get();
    }

    @Test
    public void aboutRowsOpenEachAgreementWithItsText() {
        FragmentContainerActivity about = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent().putExtra("fragment", AboutFragment.class.getName())).setup().get();
        // Each row holds the id name, the expected title and a part of the expected body, in the
        // same order as ids, so rows[i] belongs to ids[i].
        String[][] rows = {
                {"yinsizhengce", "隐私政策", "我们只在提供服务所必需的范围内收集您的信息。"},
                {"userxieyi", "用户服务协议", "欢迎使用本应用。"},
                {"jiaoyixieyi", "平台服务协议和交易规则", "交易以其规则为准"}};
        int[] ids = {R.id.yinsizhengce, R.id.userxieyi, R.id.jiaoyixieyi};
        for (int i = 0; i < ids.length; i++) {
            TestUtil.click(about.findViewById(ids[i]));
            AboutAgreementActivity page = open(shadowOf(about).getNextStartedActivity());
            String[] row = rows[i];
            assertEquals(row[1], text(page, R.id.titleBar_title));
            // The body comes from the server, so the test waits until it contains the expected
            // part instead of reading it at once.
            TestUtil.waitUntil(() -> text(page, R.id.tv_content).contains(row[2]));
        }
    }

    @Test
    public void emptyTextToastsNotConfigured() {
        // Both agreement texts are blanked on the server, so types 1 and 2 are each expected to
        // toast and leave tv_content empty.
        ApiServer.shared().data().getAsJsonObject("agreements").getAsJsonObject("secret").addProperty("secret", "");
        ApiServer.shared().data().getAsJsonObject("agreements").addProperty("agreement", "");
        for (String type : new String[]{"1", "2"}) {
            // Resetting keeps a toast from the previous type from satisfying the wait below.
            ShadowToast.reset();
            AboutAgreementActivity page = open(new Intent().putExtra("type", type));
            TestUtil.waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("后台未配置,请联系管理员", ShadowToast.getTextOfLatestToast());
            assertTrue(text(page, R.id.tv_content).isEmpty());
        }
    }
}
