/*
 * An empty public class with no fields, methods or behavior.
 */
package applockutil;

public class AppLockUtils {
}
