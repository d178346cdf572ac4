/*
 * Covers the risk kind of ThreatData. CREATOR rebuilds an instance through ThreatData's Parcel
 * constructor, which reads the fields in the order writeToParcel wrote them. getPackageName
 * exposes the packageName field, which stays null unless a subclass or caller sets it.
 */
package fancy.lib.antivirus.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A threat the user can act on (type 0 realtime protection off, 1 clipboard, 9 usb debugging). */
public class RiskThreatData extends ThreatData {
    /**
     * Needed for unparceling; Android looks up this static field by name.
     */
    public static final Parcelable.Creator<RiskThreatData> CREATOR = new Parcelable.Creator<RiskThreatData>() {
        @Override
        public RiskThreatData createFromParcel(Parcel in) {
            return new RiskThreatData(in);
        }

        @Override
        public RiskThreatData[] newArray(int size) {
            return new RiskThreatData[size];
        }
    };

    public RiskThreatData(String title, String details, int iconResId, int type) {
        super(title, details, iconResId, type);
    }

    public RiskThreatData(Parcel in) {
        super(in);
    }

    /**
     * This is null for plain risk entries. VirusRiskThreatData sets it to its target.
     */
    public String getPackageName() {
        return packageName;
    }
}
