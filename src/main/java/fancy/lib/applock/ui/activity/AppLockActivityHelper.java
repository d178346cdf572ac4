/*
 * Declares an empty class with no fields or methods.
 */
package fancy.lib.applock.ui.activity;

public class AppLockActivityHelper {
}
