package com.by.yuquan.app.webview;

/** The H5 screen under the page's own title: the same screen as AutoWebViewActivity1. */
public class AutoTitleWebViewActivity1 extends AutoWebViewActivity1 {
}
