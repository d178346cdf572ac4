/*
 * An empty public class with no fields, methods or behavior.
 */
package base;

public class BaseActivityTracker {
}
