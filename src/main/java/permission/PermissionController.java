/*
 * Declares an empty public class in the permission package that has no members.
 */
package permission;

public class PermissionController {
}
