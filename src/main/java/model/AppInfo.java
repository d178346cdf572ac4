package model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * An installed app named by its package. The label is loaded on demand; two infos with the same
 * package are equal, and lists sort by label.
 */
public class AppInfo implements Comparable<AppInfo> {
    public final String packageName;
    public String label;
    /** The app manager's sort key for the installation order: the first install time. */
    public long value;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Loads the label once; a missing package or a null context leaves it as it is.
     */
    public final void loadLabel(Context context) {
        if (label != null || context == null || packageName == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label = pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            label = null;
        }
    }

    @Override
    public final int compareTo(AppInfo other) {
        String a = label == null ? "" : label;
        String b = other.label == null ? "" : other.label;
        return a.compareToIgnoreCase(b);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        String other = ((AppInfo) o).packageName;
        return packageName == null ? other == null : packageName.equals(other);
    }

    @Override
    public final int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
