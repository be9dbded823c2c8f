package com.by.yuquan.app;

import android.support.v4.content.FileProvider;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;

import java.lang.reflect.Field;
import java.util.Map;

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
        // FileProvider keeps each authority's roots for the JVM; every test has new folders.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
