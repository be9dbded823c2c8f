/*
 * Builds one route table in a lazily created singleton and resolves a route's "url" against it in
 * two ways. startActivity turns a route into an Intent: a mapped Activity class opens directly,
 * any other mapped class opens inside the fragment container by class name, and an unknown url
 * opens the web view screen. getTabFragment does the same lookup for the bottom tabs and returns a
 * Fragment instead. Both fall back to the same BASE_HTML_URL + url page.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.login.RegisterActivity;
import com.by.yuquan.app.login.RetrievePasswordActivity;
import com.by.yuquan.app.material.MaterialFragment1;
import com.by.yuquan.app.classify.BrandFragment;
import com.by.yuquan.app.home.GoodGoodsFragment;
import com.by.yuquan.app.home.HomeIndexFragment;
import com.by.yuquan.app.home.shakecoupon.MyShakeCouponActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.MySelfFragment;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;
import com.by.yuquan.app.myselft.invitation.InvitationFragment;
import com.by.yuquan.app.myselft.invitation.InvitationFragment_new;
import com.by.yuquan.app.myselft.signin.SigninFragment;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewFragment1;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: an app route ({url, label}) opens its native screen; a fragment route opens in
 * the container screen under the label; any other url opens the H5 page BASE_HTML_URL + url.
 */
public class ActivityManager {

    private static ActivityManager instance;
    /**
     * Keys must equal the route's "url" text exactly, so "/invite/" misses "/invite" and goes to
     * the web page; the value's type, Activity or not, decides how it is shown.
     */
    private final HashMap<String, Class<?>> routes = new HashMap<>();

    /**
     * Private so that getInstance is the only way in; the table is filled once here and not
     * changed afterwards.
     */
    private ActivityManager() {
        routes.put("/my", MySelfFragment.class);
        routes.put("/about", AboutFragment.class);
        routes.put("/setting", MySettingMainActivity.class);
        routes.put("/setting_v1", SettingMainActivity.class);
        routes.put("/login", MyLoginSelectActivity.class);
        routes.put("/register", RegisterActivity.class);
        routes.put("/forget_pwd", RetrievePasswordActivity.class);
        routes.put("/material", MaterialFragment1.class);
        routes.put("/jifenbao", ExtractCashFragment.class);
        routes.put("/exchange", ExchangeMainActivity.class);
        routes.put("/profit_v3", ProfitMainActivity1.class);
        routes.put("/invite", InvitationFragment_new.class);
        routes.put("/invite_v1", InvitationFragment.class);
        routes.put("/signin", SigninFragment.class);
        routes.put("/service", CustomerServiceFragment.class);
        routes.put("/fans", MyFansListFragment_v3.class);
        routes.put("/home", HomeIndexFragment.class);
        routes.put("/goodgoods", GoodGoodsFragment.class);
        routes.put("/brand", BrandFragment.class);
        routes.put("/douquan", MyShakeCouponActivity.class);
    }

    /**
     * Synchronized so that two threads calling this first cannot each build an instance.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void startActivity(Context context, LinkedTreeMap route) {
        // String.valueOf turns a missing "url" into the text "null", which matches no key and so
        // takes the web branch.
        String url = String.valueOf(route.get("url"));
        String label = String.valueOf(route.get("label"));
        Class<?> target = routes.get(url);
        Intent intent;
        // isAssignableFrom accepts Activity itself and any subclass, so a screen class opens
        // without the container.
        if (target != null && Activity.class.isAssignableFrom(target)) {
            intent = new Intent(context, target);
        } else if (target != null) {
            intent = new Intent(context, FragmentContainerActivity.class);
            // The container receives the fully qualified class name under the "fragment" extra.
            intent.putExtra("fragment", target.getName());
        } else {
            intent = new Intent(context, AutoWebViewActivity1.class);
            // The path is appended as given: url "/rank" opens BASE_HTML_URL followed by "/rank".
            intent.putExtra("url", Url.getInstance().BASE_HTML_URL + url);
        }
        // Every branch gets the label as its "title" extra.
        intent.putExtra("title", label);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The page a bottom tab shows for its route: the route's fragment, else its H5 page. */
    public Fragment getTabFragment(Context context, Map tab) {
        String url = String.valueOf(tab.get("url"));
        Class<?> target = routes.get(url);
        // This test is for Fragment, not Activity, so a route mapped to an Activity class shows
        // the web page as a tab, unlike in startActivity.
        if (target != null && Fragment.class.isAssignableFrom(target)) {
            // Fragment.instantiate creates the class through its no-argument constructor and
            // passes it no arguments.
            return Fragment.instantiate(context, target.getName());
        }
        Bundle args = new Bundle();
        args.putString("url", Url.getInstance().BASE_HTML_URL + url);
        return Fragment.instantiate(context, AutoWebViewFragment1.class.getName(), args);
    }
}
