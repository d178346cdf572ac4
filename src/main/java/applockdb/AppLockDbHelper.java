/*
 * An empty public class with no fields, methods or behavior.
 */
package applockdb;

public class AppLockDbHelper {
}
