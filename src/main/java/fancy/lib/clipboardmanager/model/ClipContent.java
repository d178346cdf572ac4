/*
 * Carries one clipboard clip between screens as a Parcelable. writeToParcel and CREATOR work as a
 * pair, writing and then reading the same three fields in the same order.
 */
package fancy.lib.clipboardmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One clip of the clipboard history: its row id (0 for a clip not stored yet), the time it was
 * taken and its text.
 */
public final class ClipContent implements Parcelable {
    public long id;
    public long timestamp;
    public String text;

    public ClipContent(long id, long timestamp, String text) {
        this.id = id;
        this.timestamp = timestamp;
        this.text = text;
    }

    /**
     * Makes a clip that has no row yet; saveClipRecord later sets id from the database insert.
     */
    public ClipContent(long timestamp, String text) {
        this(0L, timestamp, text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, timestamp, text, and createFromParcel reads in exactly this order;
        // reordering either side would swap the two longs.
        dest.writeLong(id);
        dest.writeLong(timestamp);
        dest.writeString(text);
    }

    public static final Creator<ClipContent> CREATOR = new Creator<ClipContent>() {
        @Override
        public ClipContent createFromParcel(Parcel in) {
            return new ClipContent(in.readLong(), in.readLong(), in.readString());
        }

        @Override
        public ClipContent[] newArray(int size) {
            return new ClipContent[size];
        }
    };

    @Override
    public String toString() {
        // The text is left out, so logs show only the id and the time.
        return "ClipContent{id=" + id + ", timestamp=" + timestamp + "}";
    }
}
