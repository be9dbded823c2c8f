package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class ConfigService extends BaseService {

    private static ConfigService instance;

    public static synchronized ConfigService getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** The app config: tabs, my_menu, USER_CONFIG, SHOPINFO_PAGE_CONFIG, NODATA_TEXT, … */
    public void getAppConfig(OnLoadListener<HashMap> listener) {
        post("/api/config/getAppConfig", listener);
    }

    /** The latest app version: version, note, url. */
    public void getAppVersion(OnLoadListener<HashMap> listener) {
        post("/api/config/getAppVersion", listener);
    }

    /** The 素材 tab: adList (banner img_url), barrage, materCate (title, id, pid, sonList, data.url for a web page). */
    public void getMaterialConfig(OnLoadListener<HashMap> listener) {
        post("/api/config/getMaterialConfig", listener);
    }
}
