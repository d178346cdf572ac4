package settings;

import android.content.Context;

/**
 * Whether a feature is switched on, kept in the app's preferences.
 */
public final class FeatureSettings {
    private FeatureSettings() {
    }

    /** A condition checked before the feature runs. */
    public interface Condition {
        boolean isSatisfied();
    }

    public static boolean isEnabled(Context context) {
        return context != null && context.getSharedPreferences("feature_settings", Context.MODE_PRIVATE)
                .getBoolean("enabled", false);
    }
}
