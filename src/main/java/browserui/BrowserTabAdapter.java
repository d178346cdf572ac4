/*
 * Declares a public class with no fields or methods.
 */
package browserui;

public class BrowserTabAdapter {
}
