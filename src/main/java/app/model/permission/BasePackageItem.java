/*
 * Base list item for an installed package: it derives a one-character section key from the title
 * and uses the package name both for equality and as its disk-cache key.
 */
package app.model.permission;

import java.security.MessageDigest;
import java.util.Locale;

import cache.CacheKeyable;

import encoding.CharsetConstants;

public class BasePackageItem implements CacheKeyable {
    public final String title;
    public final String packageName;
    public final String sectionKey;
    public int sortOrder = 0;
    public int selectionFlags = 0;

    /**
     * The key is the upper-cased first character of the title, using the default locale. A
     * character that is not a letter gets a "#" prefix. For example "whatsapp" gives "W" and "2048
     * Game" gives "#2". An empty title yields no key, so sectionKey falls back to the empty title
     * itself.
     */
    public BasePackageItem(String title, String packageName) {
        this.title = title;
        this.packageName = packageName;
        String upperTitle = title.toUpperCase(Locale.getDefault());
        String key = upperTitle.isEmpty() ? null : upperTitle.substring(0, 1);
        if (key != null && !key.isEmpty() &&
                !Character.isLetter(key.charAt(0))) {
            key = "#".concat(key);
        }
        if (key != null) {
            sectionKey = key;
        } else {
            sectionKey = title;
        }
    }


    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only packageName feeds the digest, so items that share a package share a cache entry
        // whatever their titles.
        String packageName = this.packageName;
        if (packageName != null) {
            messageDigest.update(packageName.getBytes(CharsetConstants.CHARSET));
        }
    }

    /**
     * Equality ignores title and subclass. Any two package items with the same packageName are
     * equal, which matches hashCode below.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BasePackageItem)) {
            return false;
        }
        return packageName.equals(((BasePackageItem) obj).packageName);
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final int hashCode() {
        return packageName.hashCode();
    }
}
