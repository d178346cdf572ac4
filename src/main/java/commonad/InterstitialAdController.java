/*
 * Declares an empty public class that holds no fields or methods.
 */
package commonad;

public class InterstitialAdController {
}
