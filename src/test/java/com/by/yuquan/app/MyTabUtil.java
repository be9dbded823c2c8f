package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The 我的 tab as the app opens it, and the screens its rows start. */
public class MyTabUtil {

    /**
     * Opens the tab with its window shown: a device's window manager tells the window so (the
     * profit panel refreshes then); Robolectric does not, so this does it.
     */
    public static MainTabAcitivity openMy() {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class, new Intent().putExtra("gohome", "/my")).setup().get();
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        TestUtil.waitUntil(() -> activity.findViewById(R.id.tv_ljygsy) != null);
        return activity;
    }

    /** Taps the 我的 row with this label and opens the screen it starts. */
    public static ActivityController<? extends Activity> openRow(String label) {
        MainTabAcitivity activity = openMy();
        ViewGroup menu = activity.findViewById(R.id.my_menu_layout);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (label.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        return start(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
