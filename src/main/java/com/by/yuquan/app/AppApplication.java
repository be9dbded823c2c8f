package com.by.yuquan.app;

import android.app.Application;
import android.content.Context;

import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The application: points Url at the chosen server and loads the app config into the statics
 * the screens read.
 */
public class AppApplication extends Application {

    /** The whole config as the server sent it (tabs, my_menu, …); null until it has loaded. */
    public static HashMap CONFIG;
    public static HashMap USER_CONFIG;
    public static HashMap SHOPINFO_PAGE_CONFIG;
    public static String NODATA_TEXT;
    public static HashMap MATERIAL_TOP_DATA;
    public static String OAUTHURL;
    public static int IS_APP_STORE;

    @Override
    public void onCreate() {
        super.onCreate();
        Url.getInstance().init(this);
        loadConfig(this, null);
    }

    /** Loads the app config from the server, then runs done (on the main thread), if given. */
    public static void loadConfig(Context context, Runnable done) {
        ConfigService.getInstance(context).getAppConfig(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                USER_CONFIG = (HashMap) data.get("USER_CONFIG");
                SHOPINFO_PAGE_CONFIG = (HashMap) data.get("SHOPINFO_PAGE_CONFIG");
                NODATA_TEXT = (String) data.get("NODATA_TEXT");
                MATERIAL_TOP_DATA = (HashMap) data.get("MATERIAL_TOP_DATA");
                OAUTHURL = (String) data.get("OAUTHURL");
                try {
                    IS_APP_STORE = Integer.parseInt(String.valueOf(data.get("IS_APP_STORE")));
                } catch (NumberFormatException e) {
                    IS_APP_STORE = 0;
                }
                CONFIG = data;
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void fail(HashMap msg) {
                if (done != null) {
                    done.run();
                }
            }
        });
    }
}
