/*
 * Multiplies dp by the display density and rounds to whole pixels; for example, 16 dp at density
 * 2.75 is 44 px.
 */
package utils;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to screen pixels.
 */
public final class DimensionUtils {

    /**
     * Uses the system's display metrics, not those of a context.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPixels(float dp) {
        return dpToPx(dp);
    }
}
