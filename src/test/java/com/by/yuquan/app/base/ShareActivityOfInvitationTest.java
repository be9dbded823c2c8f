/*
 * Drives ShareActivityOfInvitation under Robolectric with a ShareMessage passed as the "obj"
 * extra. A type-2 message shares its link as text, and a type-1 message downloads its image before
 * sharing or saving it. Each test builds its own activity through open, clicks views, and then
 * reads the started intents, the clipboard through Routes, and the latest toast. The poster tests
 * rely on ApiServer.shared() serving the image, and they poll with TestUtil.waitUntil because the
 * download finishes later than the click.
 */
package com.by.yuquan.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.myselft.Routes;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityOfInvitationTest {

    /**
     * Builds a message whose only image entry is url, with its logo served by the stub server, and
     * takes the activity through setup so its views exist before any click. The type value picks
     * the mode the tests use: 2 for a link, 1 for a poster.
     */
    private static ShareActivityOfInvitation open(int type, String url) {
        ShareMessage message = new ShareMessage();
        message.setTitle("鱼泉");
        message.setDesc("一起来省钱");
        message.setType(type);
        message.setImages(new ArrayList<>(Collections.singletonList(url)));
        message.setLogourl(ApiServer.shared().baseUrl() + "/img/logo.png");
        Intent intent = new Intent().putExtra("obj", message);
        return Robolectric.buildActivity(ShareActivityOfInvitation.class, intent).setup().get();
    }

    @Test
    public void aLinkGoesAsTextToTheChooserOrToWechatAndCanBeCopied() {
        ShareActivityOfInvitation activity = open(2, "http://x.test/download?code=YQ1001");
        // In link mode the save button is gone, and only the copy and send actions apply.
        assertEquals(View.GONE, activity.findViewById(R.id.share_save).getVisibility());
        TestUtil.click(activity.findViewById(R.id.share_copy));
        // Copying puts the single image entry, which here is the link itself, on the clipboard.
        assertEquals("http://x.test/download?code=YQ1001", Routes.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        TestUtil.click(activity.findViewById(R.id.share_send));
        // With no com.tencent.mm package installed, sending wraps an ACTION_SEND intent in a
        // system chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text joins title, description and link with newlines.
        assertEquals("鱼泉\n一起来省钱\nhttp://x.test/download?code=YQ1001", send.getStringExtra(Intent.EXTRA_TEXT));
        // The activity finishes itself once it has handed off the share.
        assertTrue(activity.isFinishing());

        // After a package named com.tencent.mm is added to the shadow package manager, a fresh
        // activity sends ACTION_SEND straight to that package instead of opening the chooser.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ShareActivityOfInvitation again = open(2, "http://x.test/download");
        TestUtil.click(again.findViewById(R.id.share_send));
        Intent toWechat = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toWechat.getAction());
        assertEquals("com.tencent.mm", toWechat.getPackage());
    }

    @Test
    public void aPosterIsDownloadedAndSharedAsAFileOrSaved() {
        ShareActivityOfInvitation activity = open(1, ApiServer.shared().baseUrl() + "/img/invite-1.png");
        TestUtil.click(activity.findViewById(R.id.share_save));
        // Saving downloads the poster asynchronously, so the test polls for the success toast
        // instead of asserting at once.
        TestUtil.waitUntil(() -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast()));

        TestUtil.click(activity.findViewById(R.id.share_send));
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        TestUtil.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content Uri under the app's provider authority, not a raw file
        // path.
        assertEquals("com.by.yuquan.app.provider", file.getAuthority());
    }

    @Test
    public void aPosterThatCannotBeFetchedIsNotShared() {
        // Port 1 on loopback refuses the connection, so the download fails. Sending then shows the
        // retry toast and starts no activity.
        ShareActivityOfInvitation activity = open(1, "http://127.0.0.1:1/none.png");
        TestUtil.click(activity.findViewById(R.id.share_send));
        TestUtil.waitUntil(() -> "图片获取失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
