package com.by.yuquan.app.webview.base1;

import com.by.yuquan.app.base.BaseFragment;
import com.tencent.smtt.sdk.WebView;

/** Base of the web page fragments: the web view, whose nested scrolling the host screen switches. */
public class BaseWebViewFragment1 extends BaseFragment {

    protected WebView webView;

    public void setNestedScrollingEnabled(boolean enabled) {
        if (webView != null) {
            webView.setNestedScrollingEnabled(enabled);
        }
    }
}
