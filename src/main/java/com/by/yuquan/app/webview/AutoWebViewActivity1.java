package com.by.yuquan.app.webview;

import android.support.v4.app.Fragment;

import com.by.yuquan.app.base.FragmentContainerActivity;

/**
 * The app's H5 screen: the page of extra "url" under the title bar (extra "title", else the
 * page's title).
 */
public class AutoWebViewActivity1 extends FragmentContainerActivity {

    @Override
    protected Fragment createFragment() {
        return new AutoWebViewFragment1();
    }
}
