/*
 * Sets tappable element insets on a window insets builder; the other method has an empty body.
 */
package app.compat;

public final class TappableInsetsCompat {
    public static void setTappableElementInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void noOpInsets() {
    }
}
