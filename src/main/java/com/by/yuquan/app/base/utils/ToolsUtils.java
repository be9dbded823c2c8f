package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an app is installed. */
public class ToolsUtils {

    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWxAppInstalledAndSupported(Context context) {
        return isAppAvilible(context, "com.tencent.mm");
    }
}
