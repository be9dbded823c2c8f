/*
 * Checks the write-storage and camera permissions in turn. At the first one not granted it asks
 * the system for both in a single request with code 50; when both are already granted it does
 * nothing.
 */
package com.by.yuquan.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/** Asks for the storage and camera permissions (request code 50) when either is missing. */
public class PermissionUtils {

    public static final int REQUEST_PERMISSION = 50;
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public static void checkPermission(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested even when one is already held, so the code-50
                // result covers the pair; the return prevents a second request.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSION);
                return;
            }
        }
    }
}
