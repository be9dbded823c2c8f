package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.content.Context;

import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

/** Waits for the stand-in's answers: runs the main looper until the condition holds. */
public class TestUtil {

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view as a user would after a pause (ClickUtils drops a second tap within 1 s). */
    public static void click(View view) {
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs the stand-in's user with this mobile in and stores the session in the prefs as the
     * app's login does; returns the user.
     */
    public static JsonObject login(String mobile) {
        ApiServer server = ApiServer.shared();
        JsonObject user = server.userByMobile(mobile);
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(context, "TOKEN", server.issueToken(user));
        SharedPreferencesUtils.put(context, "USERINFO", ApiServer.publicUser(user).toString());
        SharedPreferencesUtils.put(context, "USERID", ApiServer.string(user, "id"));
        SharedPreferencesUtils.put(context, "MOBILE", ApiServer.string(user, "mobile"));
        SharedPreferencesUtils.put(context, "REFERRER", ApiServer.string(user, "referrer"));
        SharedPreferencesUtils.put(context, "INVITE_CODE", ApiServer.string(user, "invite_code"));
        return user;
    }

    /** Lets every request in flight come back. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }
}
