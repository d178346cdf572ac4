/*
 * An empty public class with no fields, methods or behavior.
 */
package applockview;

public class AppLockListAdapter {
}
