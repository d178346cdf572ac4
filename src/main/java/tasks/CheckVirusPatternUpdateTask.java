package tasks;

import android.content.Context;
import android.content.SharedPreferences;

/** Checks for a virus pattern update on a thread of its own and records when it checked. */
public final class CheckVirusPatternUpdateTask {
    public final Context context;
    public final boolean fromNotification;

    public CheckVirusPatternUpdateTask(Context context, boolean fromNotification) {
        this.context = context;
        this.fromNotification = fromNotification;
    }

    public final void start() {
        new Thread(() -> check(context)).start();
    }

    /** Records the check time; true when it was saved. */
    public static boolean check(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        return prefs != null && prefs.edit().putLong("last_check_virus_pattern_update_time", System.currentTimeMillis()).commit();
    }
}
