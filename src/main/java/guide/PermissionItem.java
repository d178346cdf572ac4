package guide;

/**
 * A special permission the app asks for, by its type number (see BasePermissionUtil).
 */
public class PermissionItem {
    public final int type;

    public PermissionItem(int type) {
        this.type = type;
    }
}
