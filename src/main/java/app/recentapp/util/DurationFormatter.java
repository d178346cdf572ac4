package app.recentapp.util;

import android.content.Context;
import android.text.format.DateUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The label of a stat duration: 1 the last hour, 2 today, 3 yesterday, 4 the last week. Today and
 * yesterday carry their date.
 */
public final class DurationFormatter {
    public static String getDurationLabel(int duration, Context context) {
        long now = System.currentTimeMillis();
        switch (duration) {
            case 1:
                return context.getString(R.string.text_last_one_hour);
            case 2:
                return context.getString(R.string.today) + " (" + DateUtils.formatDateTime(context, now, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR) + ")";
            case 3:
                return context.getString(R.string.yesterday) + " (" + DateUtils.formatDateTime(context, now - 86400000L, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR) + ")";
            default:
                return context.getString(R.string.text_last_week);
        }
    }
}
