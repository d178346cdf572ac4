/*
 * Scan item for an installed app, with type code 2. Equality and hash use only the package name,
 * so two items for the same package count as one in sets and map keys even if their other fields
 * differ.
 */
package app.scan.model;

import java.util.Objects;

public final class AppScanItem extends ScanItem {
    public String packageName;
    public boolean selected2;
    public String appName;
    public String apkPath;
    public int fileCount;

    public AppScanItem() {
        super(2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppScanItem)) return false;
        AppScanItem other = (AppScanItem) o;
        // Two items whose package names are both null are equal.
        return Objects.equals(this.packageName, other.packageName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.packageName);
    }
}
