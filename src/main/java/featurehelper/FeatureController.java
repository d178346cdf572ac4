/*
 * Declares an empty class with no fields or methods.
 */
package featurehelper;

public class FeatureController {
}
