/*
 * Declares a public class with no fields or methods.
 */
package browserdata;

public class BrowserHistoryController {
}
