package com.by.yuquan.app;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;

/**
 * The application under Robolectric: starts the API stand-in (fresh data each time) and points
 * the app's server setting at it the way SettingIpActivity stores it, before the app starts.
 */
public class TestApplication extends AppApplication {

    @Override
    public void onCreate() {
        ApiServer server = ApiServer.shared();
        server.reset();
        SharedPreferencesUtils.put(this, "ip_state", 3);
        SharedPreferencesUtils.put(this, "ip_zdy_url", server.baseUrl());
        SharedPreferencesUtils.put(this, "ip_h5_url", server.baseUrl() + "/h5/#");
        CONFIG = null;
        super.onCreate();
    }
}
