/*
 * Holds a path with its list of files and flattens both into a Parcel, so the pair can be passed
 * between Android components.
 */
package fancy.lib.junkclean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResidualFilesInfo implements Parcelable {
    public String path;
    public List<String> files;

    public ResidualFilesInfo() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel oParcel, int flags) {
        // The write order, path then list, must match the read order in the Parcel constructor.
        oParcel.writeString(this.path);
        oParcel.writeStringList(this.files);
    }

    public ResidualFilesInfo(Parcel oIn) {
        this.path = oIn.readString();
        // A null list written by writeStringList comes back as null, not as an empty list.
        this.files = oIn.createStringArrayList();
    }

    public static final Parcelable.Creator<ResidualFilesInfo> CREATOR = new Parcelable.Creator<ResidualFilesInfo>() {
        @Override
        public ResidualFilesInfo createFromParcel(Parcel source) {
            return new ResidualFilesInfo(source);
        }

        @Override
        public ResidualFilesInfo[] newArray(int size) {
            return new ResidualFilesInfo[size];
        }
    };
}
