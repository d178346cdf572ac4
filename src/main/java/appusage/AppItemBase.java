package appusage;

import androidx.recyclerview.widget.DiffUtil;

import java.security.MessageDigest;
import java.util.Objects;

import cache.CacheKeyable;
import encoding.CharsetConstants;

/**
 * One app's row in the usage lists: its package and name. Glide loads its icon by package.
 */
public abstract class AppItemBase implements CacheKeyable {
    public final String packageName;
    public final String appName;

    protected AppItemBase(String packageName, String appName) {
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

    /** Rows are the same app when the packages match, and unchanged when all values match. */
    public static class SamePackageDiffCallback<T extends AppItemBase> extends DiffUtil.ItemCallback<T> {
        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return Objects.equals(oldItem.packageName, newItem.packageName);
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return oldItem.equals(newItem);
        }
    }
}
