/*
 * Declares an empty public class that holds no fields or methods.
 */
package commonui;

public class CommonDialogHelper {
}
