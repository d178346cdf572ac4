/*
 * Both settings live in the "app_diary" preferences and are read with defaults of on and hour 21.
 * schedule sets a repeating daily wake-up alarm for AppDiaryNotificationReceiver at the next whole
 * report hour. setReportHour only stores the hour, so schedule must run again to move the alarm.
 */
package diarysettings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import fancy.lib.appdiary.receiver.AppDiaryNotificationReceiver;

/**
 * Whether the app diary posts its daily usage notification (on unless the user turns it off), and
 * the hour it is posted at.
 */
public final class DailyReportSettings {
    public static final int DEFAULT_REPORT_HOUR = 21;

    public static boolean isEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_diary", Context.MODE_PRIVATE);
        // A null preferences object is read as the default, so the report counts as on.
        return sp == null || sp.getBoolean("daily_report_enabled", true);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("app_diary", Context.MODE_PRIVATE).edit().putBoolean("daily_report_enabled", enabled).apply();
    }

    public static int getReportHour(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_diary", Context.MODE_PRIVATE);
        return sp == null ? DEFAULT_REPORT_HOUR : sp.getInt("daily_report_hour", DEFAULT_REPORT_HOUR);
    }

    public static void setReportHour(Context context, int hour) {
        context.getSharedPreferences("app_diary", Context.MODE_PRIVATE).edit().putInt("daily_report_hour", hour).apply();
    }

    /** Sets the daily alarm that wakes AppDiaryNotificationReceiver at the report hour. */
    public static void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // scheduling again replaces the earlier alarm rather than adding a second one.
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(context, AppDiaryNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, getReportHour(context));
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time already passed moves to tomorrow: with hour 21, at 22:30 the first alarm is
        // tomorrow at 21:00 and at 20:00 it is today at 21:00; exactly 21:00:00.000 also goes to
        // tomorrow.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, intent);
    }
}
