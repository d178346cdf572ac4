/*
 * An empty public class with no fields, methods or behavior.
 */
package applockconfig;

public class AppLockConfigHelper {
}
