package com.by.yuquan.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * The start screen: a bottom bar of the config's tabs, each showing its route's page. Extra
 * "gohome" selects the tab with that url.
 */
public class MainTabAcitivity extends BaseActivity {

    private LinearLayout tabBar;
    private ArrayList<Map> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.tab_bar);
        if (AppApplication.CONFIG == null) {
            AppApplication.loadConfig(this, this::initTabs);
        } else {
            initTabs();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(indexOf(intent.getStringExtra("gohome")));
    }

    private void initTabs() {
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
            int index = i;
            tab.setOnClickListener(v -> selectTab(index));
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
        return 0;
    }

    private void selectTab(int index) {
        if (index >= tabs.size()) {
            return;
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF5E38") : Color.parseColor("#666666"));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_content, ActivityManager.getInstance().getTabFragment(this, tabs.get(index)))
                .commitAllowingStateLoss();
    }
}
