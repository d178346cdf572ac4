package appusage;

import androidx.recyclerview.widget.DiffUtil;

import cache.CacheKeyable;

import encoding.CharsetConstants;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * One app's screen time over the chosen period, in milliseconds. Glide loads its icon by package.
 */
public final class AppScreenItem implements CacheKeyable {
    public final String packageName;
    public final String appName;
    public final long usageTime;

    public AppScreenItem(String packageName, String appName, long usageTime) {
        this.packageName = packageName;
        this.appName = appName;
        this.usageTime = usageTime;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(packageName.getBytes(CharsetConstants.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppScreenItem)) return false;
        AppScreenItem other = (AppScreenItem) o;
        return usageTime == other.usageTime && Objects.equals(packageName, other.packageName)
                && Objects.equals(appName, other.appName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, appName, usageTime);
    }

    /** Rows are the same app when the packages match, and unchanged when all values match. */
    public static final class DiffCallback extends DiffUtil.ItemCallback<AppScreenItem> {
        @Override
        public boolean areItemsTheSame(AppScreenItem oldItem, AppScreenItem newItem) {
            return Objects.equals(oldItem.packageName, newItem.packageName);
        }

        @Override
        public boolean areContentsTheSame(AppScreenItem oldItem, AppScreenItem newItem) {
            return oldItem.equals(newItem);
        }
    }
}
