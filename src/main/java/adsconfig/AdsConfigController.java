/*
 * An empty class: it declares no fields, constructors or methods.
 */
package adsconfig;

public class AdsConfigController {
}
