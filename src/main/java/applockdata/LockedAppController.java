/*
 * An empty public class with no fields, methods or behavior.
 */
package applockdata;

public class LockedAppController {
}
