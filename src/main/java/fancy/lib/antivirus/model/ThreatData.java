package fancy.lib.antivirus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the antivirus result list: a title and details with an icon, of a type. target is
 * the path or package name the threat concerns.
 */
public abstract class ThreatData implements Parcelable {
    public String target;
    public String packageName;
    public final String title;
    public final String details;
    public final int iconResId;
    public final int type;

    public ThreatData(String title, String details, int iconResId, int type) {
        this.title = title;
        this.details = details;
        this.iconResId = iconResId;
        this.type = type;
    }

    public ThreatData(Parcel in) {
        target = in.readString();
        packageName = in.readString();
        title = in.readString();
        details = in.readString();
        iconResId = in.readInt();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(target);
        dest.writeString(packageName);
        dest.writeString(title);
        dest.writeString(details);
        dest.writeInt(iconResId);
        dest.writeInt(type);
    }
}
