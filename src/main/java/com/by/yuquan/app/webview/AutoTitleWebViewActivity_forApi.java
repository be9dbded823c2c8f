package com.by.yuquan.app.webview;

/** The app's web view screen under the name some callers use (extra "url", title from the page). */
public class AutoTitleWebViewActivity_forApi extends AutoWebViewActivity1 {
}
