/*
 * Declares an empty class, with no fields or methods.
 */
package delegate;

public class DelegateRegistry {
}
