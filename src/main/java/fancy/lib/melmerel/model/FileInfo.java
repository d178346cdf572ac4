/*
 * Holds one file's listing data (name, path, size, modification time and an int type), sorts by
 * recency and can be passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor must list the same five fields in the same order. The File reference is not written,
 * so a FileInfo rebuilt from a parcel has file left null.
 */
package fancy.lib.melmerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileInfo implements Comparable, Parcelable {
    public final String name;
    public final String path;
    public final long size;
    public final long modifiedTime;
    public final int type;

    /**
     * The only mutable field, and the only one that is not carried through the parcel.
     */
    public File file;

    public FileInfo(File file, int type, String name, String path, long size, long modifiedTime) {
        this.file = file;
        this.type = type;
        this.name = name;
        this.path = path;
        this.size = size;
        this.modifiedTime = modifiedTime;
    }

    // Newest first, then by name
    @Override
    public final int compareTo(Object o) {
        FileInfo another = (FileInfo) o;

        // Example: for modifiedTime 200 against 100, diff is 100, so this entry sorts first; equal
        // times fall back to name order, so "a.jpg" comes before "b.jpg".
        long diff = (this.modifiedTime - another.modifiedTime);
        if (diff > 0) {
            return -1;
        } else if (diff == 0) {
            return name.compareTo(another.name);
        }
        return 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(path);
        dest.writeLong(modifiedTime);
        dest.writeInt(type);
    }

    public final static Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {

        @Override
        public final FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public final FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    /**
     * Reads back in the exact order writeToParcel used: name, size, path, modifiedTime, type.
     * Changing one side without the other would shift every later value into the wrong field.
     */
    public FileInfo(Parcel in) {
        name = in.readString();
        size = in.readLong();
        path = in.readString();
        modifiedTime = in.readLong();
        type = in.readInt();
    }
}
