/*
 * Declares an empty class with no fields or methods.
 */
package fancy.lib.applock.business.lockingscreen;

public class FingerprintActivity {
}
