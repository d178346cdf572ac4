/*
 * Declares an empty class with no fields or methods of its own.
 */
package duplicateui;

public class DuplicateFileAdapter {
}
