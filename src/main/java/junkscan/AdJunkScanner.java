/*
 * An empty public class with no fields or methods of its own.
 */
package junkscan;

public class AdJunkScanner {
}
