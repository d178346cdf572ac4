/*
 * Declares an empty class with no fields or methods of its own.
 */
package emptyfolderscan;

public class EmptyFolderScanner {
}
