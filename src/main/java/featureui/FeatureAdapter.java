/*
 * Declares an empty class with no fields or methods.
 */
package featureui;

public class FeatureAdapter {
}
