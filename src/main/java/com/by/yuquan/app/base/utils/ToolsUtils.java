/*
 * Thin wrappers over Tools.isAppAvilible; the WeChat check passes the package name com.tencent.mm
 * and checks nothing else.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;

import com.xu.my_library.Tools;

/** Whether an app is installed. */
public class ToolsUtils {

    public static boolean isAppAvilible(Context context, String packageName) {
        return Tools.isAppAvilible(context, packageName);
    }

    public static boolean isWxAppInstalledAndSupported(Context context) {
        return isAppAvilible(context, "com.tencent.mm");
    }
}
