/*
 * Builds the tab bar only after AppApplication.CONFIG is present, loading it first when needed,
 * and then picks the tab whose url matches the "gohome" extra. selectTab recolours the tab labels
 * and swaps in the page from ActivityManager.getTabFragment. onNewIntent reselects a tab when the
 * screen is reused. onResume compares the clipboard with the static lastClipText and, for new
 * text, asks GoodService for a search and shows its result in IntelligentSearchDialog1.
 */
package com.by.yuquan.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog1;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The start screen: a bottom bar of the config's tabs, each showing its route's page. Extra
 * "gohome" selects the tab with that url. On coming back to the front, text newly copied to the
 * clipboard is offered in the clipboard popup: the goods it names, or a search for it.
 */
public class MainTabAcitivity extends BaseActivity {

    private LinearLayout tabBar;
    /**
     * Empty until initTabs runs, so indexOf and selectTab do nothing before the config arrives.
     */
    private ArrayList<Map> tabs = new ArrayList<>();
    /** The clipboard text last offered, so that each copy is offered once. */
    private static String lastClipText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.tab_bar);
        // loadConfig runs its callback on failure as well, so initTabs runs whether or not the
        // config loads.
        if (AppApplication.CONFIG == null) {
            AppApplication.loadConfig(this, this::initTabs);
        } else {
            initTabs();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest "gohome" extra rather than the one
        // the screen was started with.
        setIntent(intent);
        selectTab(indexOf(intent.getStringExtra("gohome")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Null when the clipboard is empty, has no items, or its first item holds no text.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        // Because lastClipText is static, the same text is not offered again even after the screen
        // is recreated in the same process.
        if (TextUtils.isEmpty(text) || lastClipText.equals(text.toString())) {
            return;
        }
        // Recorded before the request, so text whose search fails is not retried on the next
        // resume.
        lastClipText = text.toString();
        GoodService.getInstance(this).getIntelligentSearch(lastClipText, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                new IntelligentSearchDialog1(MainTabAcitivity.this, 0, (HashMap) msg.get("data")).show();
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    private void initTabs() {
        // The config callback may arrive after the screen has finished; building views then would
        // be pointless.
        if (!isAlive()) {
            return;
        }
        tabs = BottonTabUtils.getTabs();
        tabBar.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(String.valueOf(tabs.get(i).get("label")));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            // A copy of i, because a lambda can only capture an effectively final local.
            int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(indexOf(getIntent().getStringExtra("gohome")));
    }

    private int indexOf(String url) {
        for (int i = 0; i < tabs.size(); i++) {
            if (String.valueOf(tabs.get(i).get("url")).equals(url)) {
                return i;
            }
        }
        // A null or unknown url selects the first tab.
        return 0;
    }

    private void selectTab(int index) {
        // Covers an empty tab list: index 0 against size 0 returns here.
        if (index >= tabs.size()) {
            return;
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF5E38") : Color.parseColor("#666666"));
        }
        // commitAllowingStateLoss because a tab can be selected from onNewIntent or a late config
        // callback after the state has been saved, where a plain commit throws
        // IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_content, ActivityManager.getInstance().getTabFragment(this, tabs.get(index)))
                .commitAllowingStateLoss();
    }
}
