/*
 * Before the framework attaches the base context, wraps it in a copy whose configuration carries
 * the locale that subclasses choose. When the subclass returns null, the system locale stays in
 * effect.
 */
package base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Application base: the app's chosen language (null = the system's) applies to its base context.
 */
public abstract class BaseApplication extends Application {

    public abstract Locale getLocale(Context context);

    @Override
    public void attachBaseContext(Context context) {
        // This call runs before super.attachBaseContext, so getLocale must work only with the
        // context passed in, not with the application itself.
        Locale locale = getLocale(context);
        if (locale != null) {
            // Copying the configuration leaves the original context's Resources unchanged.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            // The wrapped context, not the original, is what gets attached, so every resource the
            // application loads later uses the chosen locale.
            context = context.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
    }
}
