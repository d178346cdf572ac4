/*
 * Declares an empty public class that holds no fields or methods.
 */
package commondb;

public class CommonDbHelper {
}
