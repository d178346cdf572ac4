/*
 * Model of one launchable game activity, identified by package and activity name. It can be sent
 * through a Parcel, sorted, and hashed into a disk-cache key. getAppLabel loads the label lazily
 * from the PackageManager and, once the label is non-empty, stores a lower-cased sort key that
 * compareTo prefers. Equality and hashing use only the package and activity names, so the label
 * and the selected flag do not affect them.
 */
package fancy.lib.gameassistant.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import gameassistantdata.GameAppManager;

import java.security.MessageDigest;

import encoding.CharsetConstants;

import cache.CacheKeyable;

public class GameApp implements CacheKeyable, Parcelable, Comparable {
    public static final Parcelable.Creator<GameApp> CREATOR = new Parcelable.Creator<GameApp>() {
        @Override
        public final GameApp createFromParcel(Parcel parcel) {
            return new GameApp(parcel);
        }

        @Override
        public final GameApp[] newArray(int i) {
            return new GameApp[i];
        }
    };
    public final String activityName;
    public String label;
    public final String packageName;
    public String sortKey;
    /**
     * The selected flag is not written to the Parcel, so a copy read back from a Parcel starts
     * unselected.
     */
    public boolean selected = false;

    public GameApp(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * The read order must match writeToParcel: package, activity, then label. The sort key is not
     * parcelled and stays null until getAppLabel runs again.
     */
    public GameApp(Parcel parcel) {
        this.packageName = parcel.readString();
        this.activityName = parcel.readString();
        this.label = parcel.readString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        String packageName = this.packageName;
        if (packageName != null) {
            messageDigest.update(packageName.getBytes(CharsetConstants.CHARSET));
        }
    }

    // Orders by sort key, falling back to the label and then the package name.
    @Override
    public final int compareTo(Object obj) {
        // The comparison is a case-sensitive String.compareTo. An item whose label is loaded sorts
        // by its lower-cased sort key, while an unloaded item uses its raw label or package name.
        // For example, "Zoo" (not loaded) sorts before "apple" because uppercase letters come
        // first.
        GameApp gameApp = (GameApp) obj;
        String key = this.sortKey;
        if (key == null) {
            key = this.label;
            if (key == null) {
                key = this.packageName;
            }
        }
        String otherKey = gameApp.sortKey;
        if (otherKey == null) {
            otherKey = gameApp.label;
            if (otherKey == null) {
                otherKey = gameApp.packageName;
            }
        }
        return key.compareTo(otherKey);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof GameApp) {
            GameApp gameApp = (GameApp) obj;
            // The label is not part of equality, which lets a list remove an item by package and
            // activity alone.
            if (gameApp.packageName.equals(this.packageName) && gameApp.activityName.equals(this.activityName)) {
                return true;
            }
        }
        return false;
    }

    public final String getAppLabel(Context context) {
        // The label is loaded only while it is null. If the lookup fails, the label stays null and
        // the next call retries it.
        if (this.label == null) {
            GameAppManager manager = GameAppManager.getInstance(context);
            String packageName = this.packageName;
            String activityName = this.activityName;
            PackageManager packageManager = manager.packageManager;
            ComponentName componentName = new ComponentName(packageName, activityName);
            String appLabel = null;
            try {
                // Looks up the activity's own label, read with flags 0, and turns it into a
                // String.
                appLabel = packageManager.getActivityInfo(componentName, 0).loadLabel(packageManager).toString();
            } catch (Exception e) {
                GameAppManager.logger.error(null, e);
            }
            this.label = appLabel;
            // The sort key is set only for a non-empty label. An empty label therefore leaves
            // compareTo falling back to that empty label.
            if (!TextUtils.isEmpty(appLabel)) {
                this.sortKey = this.label.toLowerCase();
            }
        }
        return this.label;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    public final int hashCode() {
        // Built from the same two fields as equals, so equal objects get equal hashes.
        return this.activityName.hashCode() * this.packageName.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order defines the Parcel layout that the Parcel constructor reads back.
        parcel.writeString(this.packageName);
        parcel.writeString(this.activityName);
        parcel.writeString(this.label);
    }
}
