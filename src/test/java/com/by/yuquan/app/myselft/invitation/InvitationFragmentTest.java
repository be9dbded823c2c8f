/*
 * Tests of two invitation screens: InvitationFragment_new at "/invite" and the older
 * InvitationFragment at "/invite_v1". Each shows the invite code and rules loaded from the server,
 * copies the code or download link, and shares the link or the current poster. Sharing starts
 * ShareActivityOfInvitation with a ShareMessage, and saved posters go to the app's external
 * Pictures directory. Expected URLs are built on the stub server's base URL, and the last test
 * runs without login as a visitor.
 */
package com.by.yuquan.app.myselft.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.ShareActivityOfInvitation;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.myselft.Routes;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InvitationFragmentTest {

    /**
     * Every expected link and image URL is this base plus a path.
     */
    private final String base = ApiServer.shared().baseUrl();

    /**
     * Taps the view, checks that the share screen was started, and returns the ShareMessage from
     * its "obj" extra.
     */
    private static ShareMessage shared(View from) {
        TestUtil.click(from);
        Intent intent = shadowOf((Activity) from.getContext()).getNextStartedActivity();
        assertEquals(ShareActivityOfInvitation.class.getName(), intent.getComponent().getClassName());
        return (ShareMessage) intent.getSerializableExtra("obj");
    }

    /** Taps the banner's page of this poster (the pages are made in order). */
    private static void tapPoster(View banner, int page) {
        TestUtil.click(((ViewPager) ((ViewGroup) banner).getChildAt(0)).getChildAt(page));
    }

    /**
     * Counts the files before and after the tap; the directory may not exist before the first
     * save, which counts as 0. Saving must show the start toast, end with the success toast, and
     * add exactly one file.
     */
    private static void savesThePoster(View save) {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        int before = dir.exists() ? dir.list().length : 0;
        TestUtil.click(save);
        assertTrue(ShadowToast.showedToast("开始下载"));
        TestUtil.waitUntil(() -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, dir.list().length);
    }

    @Test
    public void newScreenShowsCodeRulesPostersAndShares() {
        TestUtil.login("13800138000");
        InvitationFragment_new f = (InvitationFragment_new) Routes.open("/invite");
        // The new screen hides the host activity's title bar.
        assertEquals(View.GONE, f.getActivity().findViewById(R.id.titlebar_layout).getVisibility());
        // The code is shown at once from the logged-in user, while the rules text arrives
        // asynchronously and is awaited.
        assertEquals("YQ1001", f.tvVerificationCode.getText().toString());
        TestUtil.waitUntil(() -> f.tishi_content.getText().toString().contains("直推粉丝"));

        TestUtil.click(f.tv_copyInviteCode);
        assertEquals("YQ1001", Routes.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        TestUtil.click(f.getView().findViewById(R.id.layoutCopyUrl));
        // The download link carries the code as a query parameter.
        assertEquals(base + "/h5/#/download?code=YQ1001", Routes.clipboard());

        ShareMessage link = shared(f.getView().findViewById(R.id.share_url));
        // A link share is type 2, with the link itself as its first image; a poster share below is
        // type 1, with the current poster URL.
        assertEquals(2, link.getType());
        assertEquals(base + "/h5/#/download?code=YQ1001", link.getImages().get(0));
        assertEquals(base + "/img/logo.png", link.getLogourl());
        assertEquals("鱼泉：领券购物更省钱", link.getTitle());
        ShareMessage poster = shared(f.getView().findViewById(R.id.share_image));
        assertEquals(1, poster.getType());
        assertEquals(base + "/img/invite-1.png", poster.getImages().get(0));

        // Tapping the second poster opens the full-image layer and makes it current, so the later
        // image share uses invite-2.
        tapPoster(f.banner, 1);
        assertEquals(View.VISIBLE, f.layoutFullImage.getVisibility());
        savesThePoster(f.down_img);
        assertEquals(base + "/img/invite-2.png", shared(f.getView().findViewById(R.id.share_image)).getImages().get(0));
        // Tapping the full image closes the layer again.
        TestUtil.click(f.layoutFullImage);
        assertEquals(View.GONE, f.layoutFullImage.getVisibility());

        TestUtil.click(f.getView().findViewById(R.id.layoutBack));
        // layoutBack finishes the host activity.
        assertTrue(f.getActivity().isFinishing());
    }

    @Test
    public void olderScreenTogglesFullScreenOnItsGalleryAndSaves() {
        TestUtil.login("13800138000");
        InvitationFragment f = (InvitationFragment) Routes.open("/invite_v1");
        assertEquals("YQ1001", f.tvVerificationCode.getText().toString());
        TestUtil.waitUntil(() -> f.tishi_content.getText().toString().contains("直推粉丝"));

        ((ViewPager) f.banner.getChildAt(0)).setCurrentItem(1, false);
        TestUtil.settle();
        assertEquals(base + "/img/invite-2.png", shared(f.getView().findViewById(R.id.share_image)).getImages().get(0));
        assertEquals(2, shared(f.getView().findViewById(R.id.share_url)).getType());

        // On the older screen a poster tap enters full screen, hiding the title bar and the share
        // bar. A second tap restores the share bar and hides the download button.
        tapPoster(f.banner, 0);
        assertEquals(View.GONE, f.getView().findViewById(R.id.titlebar_layout).getVisibility());
        assertEquals(View.GONE, f.down_share_layout.getVisibility());
        savesThePoster(f.down_img);
        tapPoster(f.banner, 0);
        assertEquals(View.VISIBLE, f.down_share_layout.getVisibility());
        assertEquals(View.GONE, f.down_img.getVisibility());
    }

    @Test
    public void aVisitorStillGetsTheRulesAndNoPosterMeansNoImageShare() {
        // An empty img array leaves no poster, and with no login the screen runs as a visitor.
        ApiServer.shared().data().getAsJsonObject("invitation").add("img", new JsonArray());
        InvitationFragment_new f = (InvitationFragment_new) Routes.open("/invite");
        TestUtil.waitUntil(() -> f.tishi_content.getText().toString().contains("直推粉丝"));
        // Without a user the code is empty, the copied link has no code parameter, and the image
        // share is refused with a toast.
        assertEquals("", f.tvVerificationCode.getText().toString());
        TestUtil.click(f.getView().findViewById(R.id.layoutCopyUrl));
        assertEquals(base + "/h5/#/download", Routes.clipboard());
        TestUtil.click(f.getView().findViewById(R.id.share_image));
        assertEquals("获取图片失败,请重试", ShadowToast.getTextOfLatestToast());

        // The older screen too, with no stored user to read.
        InvitationFragment old = (InvitationFragment) Routes.open("/invite_v1");
        TestUtil.waitUntil(() -> old.tishi_content.getText().toString().contains("直推粉丝"));
        TestUtil.click(old.getView().findViewById(R.id.layoutCopyUrl));
        assertEquals(base + "/h5/#/download", Routes.clipboard());
    }
}
