/*
 * Test helpers open a route as the app does and read the clipboard. open hands a url-and-label map
 * to ActivityManager from a throwaway activity and takes the intent it started. It builds a
 * FragmentContainerActivity from that intent and returns the fragment in fragment_container.
 */
package com.by.yuquan.app.myselft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.google.gson.internal.LinkedTreeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens a 我的 row's screen as the app does: the route through ActivityManager, then its host. */
public class Routes {

    public static Fragment open(String url) {
        // Only these two keys go into the route map, and the label simply reuses the url.
        LinkedTreeMap<String, String> route = new LinkedTreeMap<>();
        route.put("url", url);
        route.put("label", url);
        // A plain activity is enough as the starting context; Robolectric records the intent it
        // starts rather than launching it.
        Activity my = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().startActivity(my, route);
        Intent intent = shadowOf(my).getNextStartedActivity();
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing is on the clipboard, otherwise the text of the first item.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }
}
