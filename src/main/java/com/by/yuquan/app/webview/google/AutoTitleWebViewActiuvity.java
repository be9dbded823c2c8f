package com.by.yuquan.app.webview.google;

import com.by.yuquan.app.webview.AutoWebViewActivity1;

/** The app's web view screen under the name some callers use (extra "url", title from the page). */
public class AutoTitleWebViewActiuvity extends AutoWebViewActivity1 {
}
