/*
 * Declares a public class with no fields or methods.
 */
package mainui;

public class MainPageController {
}
