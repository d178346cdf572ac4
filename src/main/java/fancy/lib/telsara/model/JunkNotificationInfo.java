/*
 * Holds one notification's package, uid, title, text, post time, clearable flag, count and
 * priority, and carries it between components as a Parcel. Two instances are equal only by package
 * name and uid, while the disk cache key digests only the package name. So two entries that differ
 * in uid are unequal but feed the same bytes to the cache digest. CREATOR reads fields in the same
 * order that writeToParcel writes them.
 */
package fancy.lib.telsara.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.MessageDigest;

import encoding.CharsetConstants;

import cache.CacheKeyable;

public class JunkNotificationInfo implements CacheKeyable, Parcelable {
    public static final Parcelable.Creator<JunkNotificationInfo> CREATOR = new Parcelable.Creator<JunkNotificationInfo>() {
        @Override
        public final JunkNotificationInfo createFromParcel(Parcel parcel) {
            // Built with the no-arg constructor and filled field by field; the read order must
            // match writeToParcel exactly, or every later value is read from the wrong slot.
            JunkNotificationInfo junkNotificationInfo = new JunkNotificationInfo();
            junkNotificationInfo.packageName = parcel.readString();
            junkNotificationInfo.uid = parcel.readInt();
            junkNotificationInfo.title = parcel.readString();
            junkNotificationInfo.text = parcel.readString();
            junkNotificationInfo.postTime = parcel.readLong();
            // Decodes the byte written as 1 or 0: zero gives false, and any other value gives
            // true.
            junkNotificationInfo.clearable = parcel.readByte() != 0;
            junkNotificationInfo.count = parcel.readInt();
            junkNotificationInfo.priority = parcel.readInt();
            return junkNotificationInfo;
        }

        @Override
        public final JunkNotificationInfo[] newArray(int size) {
            return new JunkNotificationInfo[size];
        }
    };
    public int count;
    public boolean clearable;
    public String packageName;
    public int priority;
    public long postTime;
    public String text;
    public String title;
    public int uid;

    public JunkNotificationInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JunkNotificationInfo)) {
            return false;
        }
        JunkNotificationInfo junkNotificationInfo = (JunkNotificationInfo) obj;
        // Title, text, post time, count, priority and clearable flag play no part, so two
        // snapshots of one app's notification under the same uid compare equal.
        return this.packageName.equals(junkNotificationInfo.packageName) && this.uid == junkNotificationInfo.uid;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals so equal objects hash alike; a null package counts as
        // 0, e.g. null package with uid 1000 gives 1000.
        return (this.packageName == null ? 0 : this.packageName.hashCode()) * 31 + this.uid;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the package name bytes in CharsetConstants.CHARSET go into the digest; uid and text
        // do not change the key.
        messageDigest.update(this.packageName.getBytes(CharsetConstants.CHARSET));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
        parcel.writeInt(this.uid);
        parcel.writeString(this.title);
        parcel.writeString(this.text);
        parcel.writeLong(this.postTime);
        parcel.writeByte((byte) (this.clearable ? 1 : 0));
        parcel.writeInt(this.count);
        parcel.writeInt(this.priority);
    }

    /**
     * Leaves every field at its Java default (null, 0, false) until CREATOR fills it.
     */
    public JunkNotificationInfo() {
    }

}
