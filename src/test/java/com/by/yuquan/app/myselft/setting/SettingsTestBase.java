package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.LoginApi;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logs the stand-in's user in (once the app config has loaded) and drives the settings screens. */
public abstract class SettingsTestBase {

    public static final String MOBILE = "13800138000";
    protected JsonObject user;

    @Before
    public void logIn() {
        TestUtil.waitUntil(() -> AppApplication.CONFIG != null);
        user = TestUtil.login(MOBILE);
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent()).setup().get();
    }

    /** Opens the screen that `from` started last, as the app would; checks its class. */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps this row of the settings screen and opens the screen it starts. */
    public static <T extends Activity> T openFromSettings(int row, Class<T> type) {
        MySettingMainActivity settings = open(MySettingMainActivity.class);
        click(settings, row);
        return openNext(settings, type);
    }

    public static String pref(String key) {
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    public static void click(Activity activity, int id) {
        TestUtil.click(activity.findViewById(id));
    }

    /** Taps the view under root that shows this text. */
    public static void clickText(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            TestUtil.click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    public static void waitToast(String text) {
        TestUtil.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The SMS code the stand-in has just sent to the user's mobile, as read on the phone. */
    public static String smsCode() {
        TestUtil.waitUntil(() -> LoginApi.lastSmsCode(MOBILE) != null);
        return LoginApi.lastSmsCode(MOBILE);
    }
}
