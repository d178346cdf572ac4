/*
 * An immutable bookmark record (row id, URL, title, creation time and last visit time) that can be
 * passed between Android components as a Parcelable. Equality and hashing use only rowId, so two
 * instances with different titles but the same row compare equal and collide in hash sets. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package fancy.lib.oblebex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookmarkInfo implements Parcelable {
    public final long rowId;
    public final String url;
    public final String title;
    public final long createdTime;
    public final long lastVisitTime;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BookmarkInfo that = (BookmarkInfo) o;
        // Only the row id is compared, so url, title and times may differ between equal instances.
        return rowId == that.rowId;
    }

    @Override
    public final int hashCode(){
        return Long.hashCode(rowId);
    }

    /**
     * The two times come before url and title here, unlike the field declaration order, so
     * positional callers must pass them first.
     */
    public BookmarkInfo(long rowId, long createdTime, long lastVisitTime, String url, String title) {
        this.rowId = rowId;
        this.url = url;
        this.title = title;
        this.createdTime = createdTime;
        this.lastVisitTime = lastVisitTime;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in BookmarkInfo(Parcel); reordering one side
        // alone would load values into the wrong fields.
        out.writeLong(rowId);
        out.writeString(url);
        out.writeString(title);
        out.writeLong(createdTime);
        out.writeLong(lastVisitTime);
    }

    public BookmarkInfo(Parcel in) {
        rowId = in.readLong();
        url = in.readString();
        title = in.readString();
        createdTime = in.readLong();
        lastVisitTime = in.readLong();
    }

    public static final Creator<BookmarkInfo> CREATOR = new Creator() {
        @Override
        public BookmarkInfo createFromParcel(Parcel in) {
            return new BookmarkInfo(in);
        }

        @Override
        public BookmarkInfo[] newArray(int size) {
            return new BookmarkInfo[size];
        }
    };
}
