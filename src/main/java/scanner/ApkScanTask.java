/*
 * Scans the external storage root for files ending in ".apk" on the background thread and gives
 * the collected list to the listener when the task completes. The task passes itself to the
 * scanner, which reports each hit through onApkFound, so found fills only while runInBackground
 * runs.
 */
package scanner;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import app.core.ObsoleteApkScanner;
import async.BaseAsyncTask;
import model.ApkFile;

/**
 * Finds the APK files left on shared storage, in the background.
 */
public class ApkScanTask extends BaseAsyncTask<Void, ApkFile, List<ApkFile>> {
    public final Context context;
    public final List<ApkFile> found = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onScanFinished(List<ApkFile> apkFiles);
    }

    public ApkScanTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Called from the scan for each APK file that still exists. */
    public void onApkFound(ApkFile apkFile) {
        found.add(apkFile);
    }

    @Override
    public List<ApkFile> runInBackground(Void[] params) {
        // The scan reports hits back into onApkFound on this task, so found is complete only once
        // this call returns.
        ObsoleteApkScanner.scanObsoleteApks(context, Environment.getExternalStorageDirectory().getAbsolutePath(), ".apk", this);
        return found;
    }

    @Override
    public void onTaskComplete(List<ApkFile> apkFiles) {
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onScanFinished(apkFiles);
        }
    }
}
