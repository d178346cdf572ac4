package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads the current theme.
 */
public final class ThemeUtils {

    /** The resource the theme attribute points to, or the fallback when the theme sets none. */
    public static int getThemeResId(int attr, Context context, int fallbackResId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return fallbackResId;
    }

    private ThemeUtils() {
    }
}
