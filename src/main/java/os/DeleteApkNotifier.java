package os;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import apk.ApkFileInfo;
import logging.Logger2;

/**
 * After an app is installed, looks for the APK it came from in Downloads so the user can be
 * offered to delete it.
 */
public final class DeleteApkNotifier {
    public static final Logger2 logger = new Logger2("DeleteApkNotifier");

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Looks on a worker thread; the callback gets the APK found for packageName, or null. */
    public void lookup(Context context, String packageName, ApkLookup.Callback callback) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> callback.onLookupResult(findApk(appContext, packageName))).start();
    }

    public static ApkFileInfo findApk(Context context, String packageName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.toLowerCase().endsWith(".apk"));
        if (files == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        for (File file : files) {
            PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (info != null && packageName.equals(info.packageName)) {
                info.applicationInfo.sourceDir = file.getAbsolutePath();
                info.applicationInfo.publicSourceDir = file.getAbsolutePath();
                return new ApkFileInfo(file.getAbsolutePath(), packageName, String.valueOf(info.applicationInfo.loadLabel(pm)));
            }
        }
        return null;
    }

    public interface ApkLookup {
        interface Callback {
            void onLookupResult(ApkFileInfo apkInfo);
        }
    }
}
