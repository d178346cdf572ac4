// Stand-in for ExoPlayer's DrmInitData (an SDK internal no registry serves): a parcelable holder of
// DRM scheme data bytes.
package com.google.android.exoplayer2.drm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels a scheme type and one byte array, where ExoPlayer's DrmInitData holds a list of scheme
 * data entries.
 */
public final class DrmInitData implements Parcelable {
    public final String schemeType;
    public final byte[] data;

    public DrmInitData(String schemeType, byte[] data) {
        this.schemeType = schemeType;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeType);
        dest.writeByteArray(data);
    }

    public static final Creator<DrmInitData> CREATOR = new Creator<DrmInitData>() {
        @Override
        public DrmInitData createFromParcel(Parcel in) {
            return new DrmInitData(in.readString(), in.createByteArray());
        }

        @Override
        public DrmInitData[] newArray(int size) {
            return new DrmInitData[size];
        }
    };
}
