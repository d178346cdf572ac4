/*
 * A usage-list row that adds a fixed screen time to the package and name of AppItemBase. Its value
 * equality lets the list diff redraw a row only when one of those three values changes.
 */
package appusage;

import java.util.Objects;

/**
 * One app's screen time over the chosen period, in milliseconds. Glide loads its icon by package.
 */
public final class AppScreenItem extends AppItemBase {
    public final long usageTime;

    public AppScreenItem(String packageName, String appName, long usageTime) {
        super(packageName, appName);
        this.usageTime = usageTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppScreenItem)) return false;
        AppScreenItem other = (AppScreenItem) o;
        // Two rows are equal only when usage time, package and name all match. hashCode below uses
        // the same three fields, so the two stay consistent.
        return usageTime == other.usageTime && Objects.equals(packageName, other.packageName)
                && Objects.equals(appName, other.appName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, appName, usageTime);
    }

    /**
     * The inherited callback matches rows by package and then uses equals to decide whether a
     * matched row needs rebinding.
     */
    public static final class DiffCallback extends SamePackageDiffCallback<AppScreenItem> {
    }
}
