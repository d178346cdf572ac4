package qg;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Logger;

/** Posts reminder notifications and remembers when each kind was last shown. */
public final class ReminderNotifier {
    public static final Logger LOG = new Logger("ReminderNotifier");
    private static Context appContext;

    public final Context context;

    private ReminderNotifier(Context context) {
        this.context = context;
    }

    public static ReminderNotifier create(Context context) {
        appContext = context.getApplicationContext();
        return new ReminderNotifier(appContext);
    }

    /** Records the time a reminder of this kind was shown. */
    public static void onNotificationShown(int kind) {
        if (appContext == null) {
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("reminder", Context.MODE_PRIVATE);
        prefs.edit().putLong("last_shown_time_" + kind, System.currentTimeMillis()).apply();
    }
}
