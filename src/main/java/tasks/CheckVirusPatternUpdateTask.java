package tasks;

import android.content.Context;
import android.content.SharedPreferences;

import cloudscan.ScanClient;

import engine.ScanEngine;

/** Checks for a virus pattern update on a thread of its own and takes a newer one from the engine. */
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

    /**
     * Compares the stored virus pattern with the engine's and takes the engine's when it is newer,
     * recording when it checked: 1 updated, 0 already current, -1 nothing could be stored.
     */
    public static int check(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        if (prefs == null) {
            return -1;
        }
        ScanClient engine = ScanEngine.getInstance(context).worker.scanner;
        SharedPreferences.Editor editor = prefs.edit().putLong("last_check_virus_pattern_update_time", System.currentTimeMillis());
        boolean newer = engine.patternVersionCode > prefs.getInt("pattern_version_code", 0);
        if (newer) {
            editor.putInt("pattern_version_code", engine.patternVersionCode).putString("pattern_version_name", engine.patternVersionName);
        }
        if (!editor.commit()) {
            return -1;
        }
        return newer ? 1 : 0;
    }
}
