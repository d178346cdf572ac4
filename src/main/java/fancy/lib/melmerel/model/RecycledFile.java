/*
 * Describes one entry in the recycle bin: a row id, the path the file came from, a uuid, the
 * deletion time and a file type. CREATOR fills a blank instance from the no-arg constructor in the
 * order writeToParcel writes. All fields stay public and mutable.
 */
package fancy.lib.melmerel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecycledFile implements Parcelable {

    public long id;
    public String sourcePath;
    public String uuid;
    public long deletedTime;
    public int fileType;

    public RecycledFile(long id, String sourcePath, String uuid, long deletedTime, int fileType) {
        this.id = id;
        this.sourcePath = sourcePath;
        this.uuid = uuid;
        this.deletedTime = deletedTime;
        this.fileType = fileType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // The id prefix appears only when id is above zero, so id 0 gives "sourcePath: ..., uuid:
        // ..., deletedTime: ...". fileType is never printed.
        return (id > 0 ? "id: " + id + ", " : "") + "sourcePath: " + sourcePath + ", uuid: " + uuid + ", deletedTime: " + deletedTime;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(sourcePath);
        dest.writeString(uuid);
        dest.writeLong(deletedTime);
        dest.writeInt(fileType);
    }

    public static final Creator<RecycledFile> CREATOR = new Creator<RecycledFile>() {
        @Override
        public final RecycledFile createFromParcel(Parcel in) {
            // The field-by-field read must mirror writeToParcel exactly (id, sourcePath, uuid,
            // deletedTime, fileType), or values land in the wrong fields.
            RecycledFile recycledFile = new RecycledFile();
            recycledFile.id = in.readLong();
            recycledFile.sourcePath = in.readString();
            recycledFile.uuid = in.readString();
            recycledFile.deletedTime = in.readLong();
            recycledFile.fileType = in.readInt();
            return recycledFile;
        }

        @Override
        public final RecycledFile[] newArray(int size) {
            return new RecycledFile[size];
        }
    };

    public RecycledFile() {}
}
