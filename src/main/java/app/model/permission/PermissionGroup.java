/*
 * Holds a group id together with the set of permission codes in that group. The set reference is
 * kept as given, so later changes to it by the caller show through.
 */
package app.model.permission;

import java.util.Set;

public final class PermissionGroup {
    public final int groupId;
    public final Set<String> permissions;

    public PermissionGroup(int groupId, Set<String> permissions) {
        this.groupId = groupId;
        this.permissions = permissions;
    }
}
