package dex;

import android.content.Context;

import java.io.File;

/**
 * Secondary dex support. A VM of version 2.1 or later (ART) loads every dex of the APK itself.
 */
public class MultiDexHelper {
    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        String[] parts = versionString.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Only a pre-ART VM gets here; it is not supported, so the APK's classes.dex alone stays loaded. */
    public static void install(Context context, File sourceApk, File dataDir) {
        if (!sourceApk.exists()) {
            throw new IllegalStateException("Missing APK " + sourceApk);
        }
    }
}
