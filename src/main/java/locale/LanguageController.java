package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the app shows: the system's locale from before any choice, and the chosen one.
 */
public final class LanguageController {
    public static Locale systemLocale;
    public static Locale appLocale;

    private LanguageController() {
    }

    /** Makes the chosen locale the default and the locale of the context's resources. */
    public static void apply(Context context) {
        if (appLocale == null) {
            return;
        }
        Locale.setDefault(appLocale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(appLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
