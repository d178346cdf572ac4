/*
 * Declares a public class with no fields or methods.
 */
package mainconfig;

public class MainConfigHelper {
}
