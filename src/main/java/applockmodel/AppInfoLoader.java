/*
 * An empty public class with no fields, methods or behavior.
 */
package applockmodel;

public class AppInfoLoader {
}
