/*
 * Immutable record of one permission code with its granted and sensitive flags.
 */
package app.model.permission;

public final class AppPermission {
    public final String permissionCode;
    public final boolean granted;
    public final boolean sensitive;

    public AppPermission(String permissionCode, boolean granted, boolean sensitive) {
        this.permissionCode = permissionCode;
        this.granted = granted;
        this.sensitive = sensitive;
    }

    @Override
    public final String toString() {
        // The flags are labelled isGranted and isSensitive here, which differs from their field
        // names.
        return "AppPermission{permissionCode='" + permissionCode + '\'' + ", isGranted=" + granted + ", isSensitive=" + sensitive + '}';
    }
}
