/*
 * Declares an empty public class with no members of its own.
 */
package lockpin;

public class PinLockHelper {
}
