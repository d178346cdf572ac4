package prefs;

import android.content.Context;

/** Numbered on/off flags kept in the main preferences. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static void setFlag(Context context, int flag, boolean value) {
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("flag_" + flag, value).apply();
    }
}
