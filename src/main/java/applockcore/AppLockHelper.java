/*
 * An empty public class with no fields, methods or behavior.
 */
package applockcore;

public class AppLockHelper {
}
