/*
 * Reads an APK file that isn't installed through the package manager and returns its package name
 * and label, or null when the archive can't be read.
 */
package utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/** Reads the package name and label of an APK file. */
public final class ApkParser {

    /** What an APK file declares. */
    public static final class ApkInfo {
        public final String name;
        public final String packageName;
        public final String label;

        public ApkInfo(String packageName, String label) {
            // Both name and packageName hold the package name.
            this.name = packageName;
            this.packageName = packageName;
            this.label = label;
        }
    }

    /** Null when the file is no readable APK. */
    public static ApkInfo parse(PackageManager packageManager, File apkFile) {
        String path = apkFile.getAbsolutePath();
        PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
        if (info == null) {
            return null;
        }
        ApplicationInfo app = info.applicationInfo;
        String label = null;
        if (app != null) {
            // Points the app info at the archive, so that loadLabel reads the label from this
            // file's resources.
            app.sourceDir = path;
            app.publicSourceDir = path;
            CharSequence text = app.loadLabel(packageManager);
            // The label stays null when the archive declares no application info.
            label = text == null ? null : text.toString();
        }
        return new ApkInfo(info.packageName, label);
    }
}
