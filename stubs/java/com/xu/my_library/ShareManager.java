/*
 * Stand-in for com.xu.my_library.ShareManager, the multi-picture share helper of the maker's own
 * library (not served): it downloads pictures into files in the public Pictures folder and gives
 * their content uris (through the app's FileProvider). Only the members the app uses.
 */
package com.xu.my_library;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ShareManager {

    public interface ShareLister {
        void success();

        void fail();
    }

    public interface DownCallBackLister {
        void downLoad(File file);
    }

    protected Context mContext;
    /** The downloads of the current share that have called back. */
    protected int f_k;
    /** The files of the current share's pictures. */
    protected List<File> files = new ArrayList<>();
    protected String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected int REQUEST_CODE = 1;
    /** what 0: shows obj (a String) as a centred toast. */
    protected Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            Toast toast = Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return true;
    });
    private int downloading;

    public ShareManager(Context context) {
        mContext = context;
    }

    public abstract void setShareImage(int s, List<String> urls, String Kdescription, String mType, ShareLister lister);

    /** Downloads url on a worker thread; calls back on the main thread with the file, or null. */
    public void threadDownLoad(String url, DownCallBackLister lister) {
        if (downloading++ == 0) {
            files.clear();
        }
        new Thread(() -> {
            File file = download(url);
            handler.post(() -> {
                downloading--;
                lister.downLoad(file);
            });
        }).start();
    }

    private File download(String url) {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + mContext.getPackageName());
        return Tools.download(url, new File(dir, Integer.toHexString(url.hashCode()) + "_" + Uri.parse(url).getLastPathSegment()));
    }

    /** The file's content uri, which the receiving app may read (the app's FileProvider). */
    public Uri getImageContentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
