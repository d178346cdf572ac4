/*
 * An empty public class with no fields, methods or behavior.
 */
package applockpresenter;

public class AppLockListHelper {
}
