/*
 * Drives the newer settings screen, MySettingMainActivity, under Robolectric against the local
 * ApiServer, whose user record `user` is logged in by SettingsTestBase before each test. A test
 * reaches the screen either through the tab activity or with open. It follows started intents with
 * openNext or receiveResult. It then checks views, toasts, the preferences the app writes
 * (USERINFO, TOKEN and the rest) and the server-side user fields read back through
 * ApiServer.string. The private edit helper runs the flow shared by the nickname, wx number and
 * real-name rows. The Gallery provider serves a picture file to the avatar test through a content
 * URI.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MySettingMainActivityTest extends SettingsTestBase {

    @Test
    public void opensFromMyAndShowsTheProfileAndTheBindings() {
        // setup() takes the tab activity through create, start and resume, so its views exist but
        // may still fill in asynchronously.
        MainTabAcitivity tabs = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        ViewGroup bar = tabs.findViewById(R.id.tab_bar);
        // Three children must be present before index 2, the last tab, can be clicked; that tab is
        // the one that brings up my_menu_layout.
        TestUtil.waitUntil(() -> bar.getChildCount() == 3);
        TestUtil.click(bar.getChildAt(2));
        TestUtil.waitUntil(() -> tabs.findViewById(R.id.my_menu_layout) != null);
        // clickText walks the whole view tree and clicks every TextView whose text equals the
        // label exactly.
        clickText(tabs.findViewById(R.id.my_menu_layout), "设置");
        // The click only queued the start intent, and the settings activity is built inside
        // openNext, so fields added to the server user now are in the profile it fetches on
        // opening: wechat_openid makes tv_wx read bound and withdraw_to does the same for tv_zfb.
        user.addProperty("wechat_openid", "oWx_1");
        user.addProperty("withdraw_to", "fish@example.com");
        MySettingMainActivity settings = openNext(tabs, MySettingMainActivity.class);

        assertEquals("设置", text(settings, R.id.titleBar_title));
        assertEquals("小鱼", text(settings, R.id.tv_nickname));
        // With no wx number in the profile the row shows its placeholder text instead of an empty
        // string.
        assertEquals("未填写", text(settings, R.id.tv_weixin_number));
        assertEquals("当前版本1.0.0", text(settings, R.id.tv_version_value));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_userid).getVisibility());
        // The binding rows fill in from a server answer, so this waits, and the USERINFO check
        // then shows that the fetched profile was stored.
        TestUtil.waitUntil(() -> "已绑定".equals(text(settings, R.id.tv_wx)));
        assertEquals("已绑定", text(settings, R.id.tv_zfb));
        assertTrue(pref("USERINFO").contains("oWx_1"));

        // A fresh instance reads the USERINFO that the first one stored, so its user id row shows
        // 1001.
        assertEquals("1001", text(open(MySettingMainActivity.class), R.id.tv_userid)); // from the refreshed USERINFO
        // UID_IS_SHOW "0" in the app's user config hides the user id row on the next open, while
        // the earlier opens showed it.
        AppApplication.USER_CONFIG.put("UID_IS_SHOW", "0");
        assertEquals(View.GONE, open(MySettingMainActivity.class).findViewById(R.id.rl_userid).getVisibility());
    }

    /** The gallery: a content provider that tells where its one picture lies, as the media store would. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set the file before Robolectric creates the provider; it must be
         * set before any query, because picture.getPath() on null throws NullPointerException.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the uri, projection or selection, the answer is one row with only the DATA
            // column, which holds the file's path, so a caller that turns a picked URI into a path
            // gets the test's file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The type is fixed to match the PNG that the test writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheGalleryIsShrunkAndSaved() throws Exception {
        // Storage is reported as mounted so the screen's storage-dependent steps run as they would
        // on a device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the public picture folder lies in the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        TestUtil.click(settings.findViewById(R.id.rl_logo));
        // The first tap on the logo asks for permissions before the chooser does anything; index 1
        // of the request is CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(settings).getLastRequestedPermission().requestedPermissions[1]);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // Picking "from album" without the grants asks again, this time with request code 50.
        assertEquals(50, shadowOf(settings).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED, so both permissions are reported granted for request 50, which
        // makes the screen show its success toast.
        settings.onRequestPermissionsResult(50, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new int[]{0, 0});
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The started-activity queue is emptied so that each later getNextStartedActivity returns
        // only what the following click started.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // the permission requests
        }

        TestUtil.click(settings.findViewById(R.id.rl_logo));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(settings).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is handed an output URI from the app's own file provider authority rather
        // than a raw file path.
        assertEquals("com.by.yuquan.app.provider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        TestUtil.click(settings.findViewById(R.id.rl_logo));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 400 by 300 PNG is written to the cache dir, and Gallery will report this path for the
        // picked URI.
        Gallery.picture = new File(settings.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        Uri photo = Uri.parse("content://gallery/images/1");
        // Opening an input stream on the photo URI reads the file; the IOException is rethrown as
        // AssertionError because the supplier cannot throw checked exceptions.
        shadowOf(settings.getContentResolver()).registerInputStreamSupplier(photo, () -> {
            try {
                return new FileInputStream(Gallery.picture);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // Delivers the picked URI as the result of the pick intent, as the gallery app would.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitToast("头像保存成功");
        // The avatar is saved on the server as a PNG data URI, and the Base64 payload starts after
        // the first comma.
        String avatar = ApiServer.string(user, "avatar");
        assertTrue(avatar.startsWith("data:image/png;base64,"));
        byte[] png = Base64.decode(avatar.substring(avatar.indexOf(',') + 1), Base64.DEFAULT);
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The 400 by 300 source comes back as 200 by 200, so the screen scales to a fixed square
        // and does not keep the 4:3 aspect ratio.
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    /** Opens a row's edit screen, tries it empty, saves the value and hands the result back. */
    private MySettingMainActivity edit(int row, Class<? extends Activity> screen, int field, String emptyToast,
                                       String value, String savedToast, int shownIn) {
        // Every call opens its own settings instance and returns it, so a caller can go on
        // checking the same screen.
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        // The screen stores the profile it asks for on opening; let that answer land before the edit.
        TestUtil.waitUntil(() -> ApiServer.shared().answered("/api/login/getUserInfo") == 1);
        // settle runs the queued tasks so the stored profile is in place before the row is
        // clicked.
        TestUtil.settle();
        click(settings, row);
        // peek leaves the intent in the queue for openNext, and keeping the reference lets
        // receiveResult match it to the request.
        Intent request = shadowOf(settings).peekNextStartedActivity();
        Activity editor = openNext(settings, screen);
        // An empty value must be refused with emptyToast before a real value is submitted.
        type(editor, field, "");
        click(editor, R.id.submit);
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast());
        type(editor, field, value);
        click(editor, R.id.submit);
        waitToast(savedToast);
        // A successful save finishes the editor, and its result code and intent are then handed
        // back as the settings screen's activity result.
        assertTrue(editor.isFinishing());
        shadowOf(settings).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The returned value must show in the settings row and also be written into the stored
        // USERINFO.
        assertEquals(value, text(settings, shownIn));
        assertTrue(pref("USERINFO").contains(value));
        return settings;
    }

    @Test
    public void nickname() {
        edit(R.id.rl_nickname, ChangeNickNameActivity.class, R.id.userNickName, "昵称不能为空", "大鱼", "昵称修改成功", R.id.tv_nickname);
        assertEquals("大鱼", ApiServer.string(user, "nickname"));

        // With no profile cached the screen still opens and saves.
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        TestUtil.settle();
        // USERINFO is removed after the screen has opened, so the editor starts with no cached
        // profile.
        SharedPreferencesUtils.remove(settings, "USERINFO");
        click(settings, R.id.rl_nickname);
        ChangeNickNameActivity page = openNext(settings, ChangeNickNameActivity.class);
        assertEquals("昵称", text(page, R.id.titleBar_title));
        ShadowToast.reset();
        type(page, R.id.userNickName, "小鱼儿");
        click(page, R.id.submit);
        waitToast("昵称修改成功");
        assertTrue(pref("USERINFO").contains("小鱼儿"));
    }

    @Test
    public void weChatNumber() {
        edit(R.id.rl_weixin, WeixNumberActivity.class, R.id.weixNumber, "微信号不能为空", "fish_wx", "微信号修改成功", R.id.tv_weixin_number);
        assertEquals("fish_wx", ApiServer.string(user, "wx_number"));
    }

    @Test
    public void realName() {
        edit(R.id.rl_realname, ChangeRealNameActivity.class, R.id.userNickName, "真实姓名不能为空", "余小鱼", "真实姓名修改成功", R.id.tv_realname);
        assertEquals("余小鱼", ApiServer.string(user, "realname"));
    }

    @Test
    public void clearCacheShowsTheNewSize() throws Exception {
        // 2048 zero bytes in the cache dir; 2048 / 1024 = 2, shown as "2.00KB".
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin"))) {
            out.write(new byte[2048]);
        }
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        assertEquals("2.00KB", text(settings, R.id.tv_cache_value));
        click(settings, R.id.tv_clear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("清除应用缓存？", text(dialog.getWindow().getDecorView(), R.id.content));
        TestUtil.click(dialog.findViewById(R.id.submit));
        // Confirming the dialog empties the cache and redraws the size as "0.00KB".
        assertEquals("0.00KB", text(settings, R.id.tv_cache_value));
    }

    @Test
    public void logOutRemovesTheSession() {
        // PAY_PASSWORD is set first so that its removal by logout can be seen.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "PAY_PASSWORD", "1");
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        click(settings, R.id.exit_login);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // pref turns a missing key into "", so each listed key must have been cleared; the key is
        // the assertion message.
        for (String key : new String[]{"TOKEN", "USERINFO", "USERID", "MOBILE", "REFERRER", "PAY_PASSWORD", "INVITE_CODE"}) {
            assertEquals(key, "", pref(key));
        }
    }

    @Test
    public void versionRowOffersTheUpdate() {
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        click(settings, R.id.rl_version);
        // The update check answers asynchronously, so the test waits for its dialog before reading
        // the offered version.
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本 1.1.0", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void taobaoChannelAuthOpensTheOAuthPage() {
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        click(settings, R.id.rl_tb_auth);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("淘宝渠道认证", text(dialog.getWindow().getDecorView(), R.id.title));
        TestUtil.click(dialog.findViewById(R.id.submit));
        // Confirming dismisses the dialog and starts the web view on the oauth page under
        // BASE_HTML_URL.
        assertFalse(dialog.isShowing());
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), page.getComponent().getClassName());
        assertEquals(Url.getInstance().BASE_HTML_URL + "/oauth/taobao", page.getStringExtra("url"));
    }

    @Test
    public void addressPageAndCancellationWhileLoggedOut() {
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        click(settings, R.id.rl_address);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), page.getComponent().getClassName());
        assertEquals(Url.getInstance().BASE_HTML_URL + "/mall/address", page.getStringExtra("url"));

        // Without TOKEN and USERINFO, a new instance opens as logged out, still shows the version,
        // and sends account cancellation to the login select screen.
        SharedPreferencesUtils.remove(settings, "TOKEN");
        SharedPreferencesUtils.remove(settings, "USERINFO");
        MySettingMainActivity loggedOut = open(MySettingMainActivity.class);
        assertEquals("当前版本1.0.0", text(loggedOut, R.id.tv_version_value));
        click(loggedOut, R.id.rl_account_cancellation);
        assertEquals(MyLoginSelectActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsThatNeedAMobileAskToBindOne() {
        // An empty MOBILE means no bound mobile, which blocks each listed row.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "MOBILE", "");
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        TestUtil.settle();
        for (int row : new int[]{R.id.rl_privacy, R.id.rl_pay_pwd, R.id.rl_zfb, R.id.rl_tb_auth}) {
            // The reset lets each pass check the toast from its own click.
            ShadowToast.reset();
            click(settings, row);
            assertEquals("您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
            Intent bind = shadowOf(settings).getNextStartedActivity();
            assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
            // Each default is the opposite of the expected value, so a missing extra fails the
            // check.
            assertTrue(bind.getBooleanExtra("isBind", false));
            assertFalse(bind.getBooleanExtra("isAllowJump", true));
        }
    }
}
