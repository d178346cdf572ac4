/*
 * Scan item with type code 0 for one package. Equality, hash and the disk cache key all come from
 * the package name alone, so items for the same package match in collections and share cached
 * data.
 */
package app.scan.model;

import cache.CacheKeyable;

import encoding.CharsetConstants;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;

public final class PackageScanItem extends ScanItem implements CacheKeyable {
    public final String packageName;
    public ArrayList children;
    // The files and content URIs the package's junk lies in
    public ArrayList<String> paths = new ArrayList<>();
    // Whether the package's row shows its children
    public boolean expanded;

    public PackageScanItem(String packageName) {
        super(0);
        this.packageName = packageName;
        // Children start as an empty list, so callers can add to it without a null check.
        children = new ArrayList();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // A null package name adds nothing to the digest.
        if (packageName != null) {
            messageDigest.update(packageName.getBytes(CharsetConstants.CHARSET));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackageScanItem)) return false;
        PackageScanItem other = (PackageScanItem) o;
        // Two items whose package names are both null are equal.
        return Objects.equals(this.packageName, other.packageName);
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.packageName);
    }
}
