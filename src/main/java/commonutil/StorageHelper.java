/*
 * Declares an empty public class that holds no fields or methods.
 */
package commonutil;

public class StorageHelper {
}
