/*
 * Covers passed checks as ThreatData. Nothing is added to the base class: both constructors defer
 * to ThreatData. CREATOR restores an instance from a Parcel in the field order
 * ThreatData.writeToParcel uses, so target and packageName survive the round trip even though the
 * first constructor leaves them null.
 */
package fancy.lib.antivirus.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A check that passed (type 4 no viruses, 5 clipboard clean, 7 realtime scan on). */
public class SafetyThreatData extends ThreatData {
    /**
     * Android finds this creator by the field name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<SafetyThreatData> CREATOR = new Parcelable.Creator<SafetyThreatData>() {
        @Override
        public SafetyThreatData createFromParcel(Parcel in) {
            return new SafetyThreatData(in);
        }

        @Override
        public SafetyThreatData[] newArray(int size) {
            return new SafetyThreatData[size];
        }
    };

    public SafetyThreatData(String title, String details, int iconResId, int type) {
        super(title, details, iconResId, type);
    }

    public SafetyThreatData(Parcel in) {
        super(in);
    }
}
