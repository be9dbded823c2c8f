package com.by.yuquan.app.component.util;

import com.by.yuquan.app.AppApplication;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

public class BottonTabUtils {

    /** The config's bottom tabs ({url, label}); empty before the config has loaded. */
    public static ArrayList<Map> getTabs() {
        if (AppApplication.CONFIG == null || !(AppApplication.CONFIG.get("tabs") instanceof ArrayList)) {
            return new ArrayList<>();
        }
        return (ArrayList<Map>) AppApplication.CONFIG.get("tabs");
    }

    /** The only tab's route when the config has exactly one tab, else null. */
    public static LinkedTreeMap isOneTab() {
        ArrayList<Map> tabs = getTabs();
        if (tabs.size() != 1) {
            return null;
        }
        LinkedTreeMap route = new LinkedTreeMap();
        route.putAll(tabs.get(0));
        return route;
    }
}
