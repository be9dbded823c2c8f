/*
 * Stand-in for the maker's own library module "my_library" (not served anywhere): its Tools, with
 * the members the app calls.
 */
package com.xu.my_library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class Tools {

    /**
     * Downloads the picture at url (blocking: call it off the main thread) into the app's pictures
     * folder on the external storage, under name or else a time-stamped name; the file's path, or
     * null when it fails.
     */
    public static String saveImageToSdCard(Context context, String url, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = dir == null ? null : download(url, new File(dir, TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".png" : name));
        return file == null ? null : file.getAbsolutePath();
    }

    /** Downloads url (blocking) into file, making its folder once the picture answers; the file, or null (and no file). */
    static File download(String url, File file) {
        try (InputStream in = new URL(url).openStream()) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    /** Whether the app with this package name is installed. */
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
