package appusage;

import androidx.recyclerview.widget.DiffUtil;

import java.security.MessageDigest;
import java.util.Objects;

import cache.CacheKeyable;
import encoding.CharsetConstants;

/**
 * One app's launches over the chosen period, brought to the foreground by the user or started in
 * the background. Glide loads its icon by package.
 */
public final class AppLaunchItem implements CacheKeyable {
    public final String packageName;
    public final String appName;
    public int foregroundCount;
    public int backgroundCount;
    /** Whether the app may be force-stopped; worked out once, when stoppableChecked is false. */
    public boolean stoppable;
    public boolean stoppableChecked;

    public AppLaunchItem(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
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
        if (!(o instanceof AppLaunchItem)) return false;
        AppLaunchItem other = (AppLaunchItem) o;
        return foregroundCount == other.foregroundCount && backgroundCount == other.backgroundCount
                && Objects.equals(packageName, other.packageName) && Objects.equals(appName, other.appName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, appName, foregroundCount, backgroundCount);
    }

    /** Rows are the same app when the packages match, and unchanged when all counts match. */
    public static final class DiffCallback extends DiffUtil.ItemCallback<AppLaunchItem> {
        @Override
        public boolean areItemsTheSame(AppLaunchItem oldItem, AppLaunchItem newItem) {
            return Objects.equals(oldItem.packageName, newItem.packageName);
        }

        @Override
        public boolean areContentsTheSame(AppLaunchItem oldItem, AppLaunchItem newItem) {
            return oldItem.equals(newItem);
        }
    }
}
