/*
 * Keys a package's icon by package name: the disk cache digest takes the name's bytes, and
 * equality and hash code use the same name, so models for one package match.
 */
package images;

import java.security.MessageDigest;

import cache.CacheKeyable;
import encoding.CharsetConstants;

/**
 * A Glide model for the launcher icon of one installed package.
 */
public final class PackageIconModel implements CacheKeyable {
    public final String packageName;

    public PackageIconModel(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // A null name adds nothing to the digest; two null-name models are equal and hash to 0.
        if (packageName != null) {
            messageDigest.update(packageName.getBytes(CharsetConstants.CHARSET));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageIconModel && java.util.Objects.equals(packageName, ((PackageIconModel) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
