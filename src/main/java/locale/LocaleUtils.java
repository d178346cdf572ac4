/*
 * Reads the first locale of the app context's configuration, and falls back to the JVM default
 * locale when there is no context or the list is empty.
 */
package locale;

import android.content.Context;

import java.util.Locale;

import common.AppContext;

/**
 * The locale the app shows its texts in.
 */
public final class LocaleUtils {
    public static Locale getLocale() {
        Context context = AppContext.context;
        if (context != null && !context.getResources().getConfiguration().getLocales().isEmpty()) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }

    public static Locale getAppLocale() {
        return getLocale();
    }
}
