/*
 * Builds the page once per view. A MySelftProfitViewV3 is added into my_profit_layout, then one
 * inflated TextView per my_menu entry is appended to my_menu_layout in config order. Each row's
 * click copies its map into a new LinkedTreeMap route and hands it to ActivityManager to open.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

/**
 * The 我的 tab: the profit panel on top, then the config's my_menu rows ({url, label}), each opened through ActivityManager.
 */
public class MySelfFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myselffragment_layout, container, false);
        ((ViewGroup) mView.findViewById(R.id.my_profit_layout)).addView(new MySelftProfitViewV3(getActivity()));
        LinearLayout menu = mView.findViewById(R.id.my_menu_layout);
        // With no config loaded, or no my_menu list in it, no rows are added and only the profit
        // panel shows.
        Object rows = AppApplication.CONFIG == null ? null : AppApplication.CONFIG.get("my_menu");
        if (rows instanceof ArrayList) {
            for (Object row : (ArrayList) rows) {
                // Inflated with the menu as parent for its layout params but not attached; addView
                // below attaches it.
                TextView item = (TextView) inflater.inflate(R.layout.myselffragment_menu_item, menu, false);
                item.setText(String.valueOf(((Map) row).get("label")));
                item.setOnClickListener(v -> {
                    // A new route is made on every click and filled from this row's entry, so the
                    // config map itself is not the one passed on.
                    LinkedTreeMap route = new LinkedTreeMap();
                    route.putAll((Map) row);
                    ActivityManager.getInstance().startActivity(getContext(), route);
                });
                menu.addView(item);
            }
        }
        return mView;
    }
}
