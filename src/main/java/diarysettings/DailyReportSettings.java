package diarysettings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the app diary posts its daily usage notification; on unless the user turns it off.
 */
public final class DailyReportSettings {
    public static boolean isEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_diary", Context.MODE_PRIVATE);
        return sp == null || sp.getBoolean("daily_report_enabled", true);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("app_diary", Context.MODE_PRIVATE).edit().putBoolean("daily_report_enabled", enabled).apply();
    }
}
