/*
 * Pairs an app's name and package with an optional permission group and can be passed through a
 * Parcel. Only the name and package survive parcelling. A copy read back has a null group, so
 * isGranted returns false for it and hashCode falls back to its fixed constant.
 */
package fancy.lib.permissionmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.permission.AppPermission;

public class AppPermissionViewModel implements Parcelable {
    /**
     * The creator rebuilds models through the Parcel constructor; newArray only sizes an empty
     * typed array.
     */
    public static final Parcelable.Creator<AppPermissionViewModel> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AppPermissionViewModel(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new AppPermissionViewModel[i];
        }
    };
    public final AppPermission group;
    public final String name;
    public final String packageName;

    public AppPermissionViewModel(String str, String str2, AppPermission appPermission) {
        this.name = str;
        this.packageName = str2;
        this.group = appPermission;
    }

    public boolean isGranted() {
        AppPermission appPermission = this.group;
        return appPermission != null && appPermission.sensitive;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        AppPermission appPermission = this.group;
        // The hash depends only on the group's permission code, so models sharing a group hash
        // alike whatever their name or package.
        return appPermission != null ? appPermission.permissionCode.hashCode() : 67081517;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor, which reads name first, then package.
        parcel.writeString(this.name);
        parcel.writeString(this.packageName);
    }

    public AppPermissionViewModel(Parcel parcel) {
        this.name = parcel.readString();
        this.packageName = parcel.readString();
        // writeToParcel writes no group, so none comes back.
        this.group = null;
    }
}
