/*
 * Declares an empty public class that holds no fields or methods.
 */
package commonview;

public class CommonViewHelper {
}
