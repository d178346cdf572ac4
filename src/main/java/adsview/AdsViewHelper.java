/*
 * An empty class: it declares no fields, constructors or methods.
 */
package adsview;

public class AdsViewHelper {
}
