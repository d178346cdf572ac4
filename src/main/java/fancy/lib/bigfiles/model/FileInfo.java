/*
 * Holds a parcelable record of one file: path, name, size, modification time, MIME type and a type
 * code. Its ordering puts larger files first, and newer ones first among equal sizes. The Parcel
 * write and read sequences mirror each other field by field, so instances can travel in bundles
 * and be rebuilt by CREATOR.
 */
package fancy.lib.bigfiles.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FileInfo implements Comparable, Parcelable {
    public String name;
    public String path;
    /**
     * Neither constructor sets this, so it stays 0 unless read from a parcel.
     */
    public int fileType;
    public long size;
    public long lastModified;
    public String mimeType;

    public FileInfo() {
    }

    /**
     * Size is the first argument, ahead of the path.
     */
    public FileInfo(long size, String path, String name, long lastModified, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
        this.mimeType = mimeType;
    }

    public final String getDisplayName() {
        String text = this.name;
        // An empty or null name falls back to the text after the last slash: "/sdcard/a.mp4" gives
        // "a.mp4", and a path with no slash is returned whole since lastIndexOf gives -1; path
        // must then be non-null.
        if (TextUtils.isEmpty(text)) {
            String fullPath = this.path;
            text = fullPath.substring(fullPath.lastIndexOf("/") + 1);
        }
        return text;
    }

    // Larger files first, then newer files first.
    @Override
    public final int compareTo(Object obj) {
        FileInfo other = (FileInfo) obj;
        long otherSize = other.size;
        long thisSize = this.size;
        // Sizes 5 and 3 give a positive difference and -1, so the 5-byte file sorts first; equal
        // sizes fall through to lastModified, where the later time sorts first.
        long sizeDiff = thisSize - otherSize;
        if (sizeDiff > 0) {
            return -1;
        }
        if (sizeDiff < 0) {
            return 1;
        }
        long timeDiff = this.lastModified - other.lastModified;
        if (timeDiff > 0) {
            return -1;
        }
        return timeDiff >= 0 ? 0 : 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Must keep the same order as the reads in createFromParcel; swapping two writes of the
        // same type would silently swap those fields.
        parcel.writeString(this.path);
        parcel.writeLong(this.size);
        parcel.writeString(this.name);
        parcel.writeLong(this.lastModified);
        parcel.writeString(this.mimeType);
        parcel.writeInt(this.fileType);
    }

    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.path = parcel.readString();
            fileInfo.size = parcel.readLong();
            fileInfo.name = parcel.readString();
            fileInfo.lastModified = parcel.readLong();
            fileInfo.mimeType = parcel.readString();
            fileInfo.fileType = parcel.readInt();
            return fileInfo;
        }

        public final Object[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
