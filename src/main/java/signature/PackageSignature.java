/*
 * Identifies a package by name alone for equality, hashing and the disk cache key; the two update
 * times and versionName are mutable extras that none of these read.
 */
package signature;

import java.security.MessageDigest;
import java.util.Objects;

import cache.CacheKeyable;

import encoding.CharsetConstants;

public final class PackageSignature implements CacheKeyable {
    public final String packageName;

    public long firstUpdateTime;
    public long lastUpdateTime;
    public String versionName;

    public PackageSignature(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // A null packageName adds no bytes to the digest, and two instances with null names are
        // equal and both hash to 0.
        if (this.packageName != null)
            messageDigest.update(this.packageName.getBytes(CharsetConstants.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PackageSignature) {
            if (this == o) {
                return true;
            }
            return Objects.equals(packageName, ((PackageSignature) o).packageName);
        }
        return false;
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.packageName);
    }
}
