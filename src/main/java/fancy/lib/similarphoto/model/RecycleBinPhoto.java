/*
 * Holds one photo that sits in the recycle bin and serves it both to the photo viewer, through the
 * PhotoInfo getters, and across Android components, as a Parcelable. All fields are final and set
 * either by the field-by-field constructor or by reading a Parcel. Identity rests on id alone, so
 * equality, hashing and any set or list lookup treat two instances with the same id as the same
 * photo. The write order in writeToParcel and the read order in the Parcel constructor must stay
 * in step, or fields end up holding each other's values.
 */
package fancy.lib.similarphoto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.photo.PhotoViewFragment;

import util.FileUtils;

public class RecycleBinPhoto implements PhotoViewFragment.PhotoInfo, Parcelable {
    public final long id;
    public final String path;
    public final String name;
    public final long deletedTime;
    public final int width;
    public final int height;
    public final long size;
    public final long dateModified;

    /**
     * The parameter order (width, path, name, height, id, ...) differs from the field order, so
     * callers must pass arguments by position with care.
     */
    public RecycleBinPhoto(int width, String path, String name, int height, long id, long deletedTime, long size, long dateModified) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.deletedTime = deletedTime;
        this.width = width;
        this.height = height;
        this.size = size;
        this.dateModified = dateModified;
    }

    @Override
    public final String getDisplayName() {
        // The viewer's display name comes from the file name in path, not from the name field.
        return FileUtils.getFileName(path);
    }

    @Override
    public final long getLastModified() {
        return dateModified;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final String getPath() {
        return path;
    }

    @Override
    public final long getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecycleBinPhoto that = (RecycleBinPhoto) o;
        // Only id is compared, so two records with the same id but a different path or size still
        // count as equal.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight values are written in field order, and the Parcel constructor reads them back
        // in exactly this order.
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(deletedTime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(dateModified);
    }

    public RecycleBinPhoto(Parcel in) {
        id = in.readLong();
        path = in.readString();
        name = in.readString();
        deletedTime = in.readLong();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        dateModified = in.readLong();
    }

    public static final Creator<RecycleBinPhoto> CREATOR = new Creator<RecycleBinPhoto>() {
        @Override
        public RecycleBinPhoto createFromParcel(Parcel in) {
            return new RecycleBinPhoto(in);
        }

        @Override
        public RecycleBinPhoto[] newArray(int size) {
            return new RecycleBinPhoto[size];
        }
    };
}
