/*
 * Holds one shared set of base addresses and the page addresses built from them. getInstance
 * creates it with test defaults. init then picks the API base from the saved ip_state and takes
 * the H5 base from ip_h5_url. Any change to a base or to BIZID needs setAttributeValue to rebuild
 * the three page addresses.
 */
package com.by.yuquan.base;

import android.content.Context;

/**
 * The server and H5 base addresses, chosen by the server setting (SettingIpActivity's prefs), and
 * the page addresses derived from them.
 */
public class Url {

    private static Url instance;

    public String BASEURL = "http://api.test-server.example";
    public String BASE_HTML_URL = "http://api.test-server.example/dist/#";
    /**
     * Starts at 0; the page addresses carry whatever value it held when setAttributeValue last
     * ran.
     */
    public int BIZID;
    public String JD_DETAIL;
    public String WEIPEIHUI_DETAIL_URL;
    public String ZHUAN_LIAN_HTML;

    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
            instance.setAttributeValue();
        }
        return instance;
    }

    /** Reads the server setting: ip_state 1 = prod, 2 = test, 3 = the custom address. */
    public void init(Context context) {
        // The default 2 is an Integer, so the key is read as an int; ip_state must therefore have
        // been saved as an Integer. A missing key selects the test server.
        int state = (int) SharedPreferencesUtils.get(context, "ip_state", 2);
        if (state == 1) {
            BASEURL = "http://api.prod-server.example";
        } else if (state == 3) {
            // Used only for state 3; when no custom address is saved, the test address is used
            // instead.
            BASEURL = String.valueOf(SharedPreferencesUtils.get(context, "ip_zdy_url", "http://api.test-server.example"));
        } else {
            BASEURL = "http://api.test-server.example";
        }
        BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(context, "ip_h5_url", "http://api.test-server.example/dist/#"));
        setAttributeValue();
    }

    public void setAttributeValue() {
        // With H5 base B and BIZID 0 this gives B/goods/jd?bizid=0&item_id=, and callers append an
        // item id to it.
        JD_DETAIL = BASE_HTML_URL + "/goods/jd?bizid=" + BIZID + "&item_id=";
        WEIPEIHUI_DETAIL_URL = BASE_HTML_URL + "/goods/weipinhui?bizid=" + BIZID;
        ZHUAN_LIAN_HTML = BASE_HTML_URL + "/zhuanlian?bizid=" + BIZID;
    }
}
