/*
 * An empty class; it declares no fields or methods here.
 */
package appcore;

public class AppVersionController {
}
