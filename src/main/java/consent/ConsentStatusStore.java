/*
 * Persists the last known consent status as a name string in the private "th_ump_config"
 * preferences and reads it back as an int code.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class ConsentStatusStore {

    // 1: Unknown, 2: NotRequired, 3: Required, 4: Obtained
    public static int getLastConsentStatus(Context context) {
        String configName = "th_ump_config";
        SharedPreferences sharedPreferences = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        // A missing preferences object or a missing key yields null, which returns Unknown below.
        String status = sharedPreferences == null ? null : sharedPreferences.getString("last_consent_status", null);
        if (TextUtils.isEmpty(status)) {
            // return Unknown by default
            return 1;
        }

        // Only the exact, case-sensitive names "Required", "Obtained" and "NotRequired" map to 3,
        // 4 and 2; any other saved text gives 1.
        switch (status) {
            case "Required": {
                return 3;
            }
            case "Obtained": {
                return 4;
            }
            case "NotRequired": {
                return 2;
            }
            default: {
                return 1;
            }
        }
    }

    public static void saveLastConsentStatus(Context context, String status) {
        String configName = "th_ump_config";
        SharedPreferences sharedPreferences = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("last_consent_status", status);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so a read right after this sees the new value.
            editor.apply();
        }
    }
}
