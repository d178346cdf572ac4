/*
 * An empty base class with no fields or methods here.
 */
package appbase;

public class BaseFeatureController {
}
