package antivirus;

import android.content.Context;

import tasks.CheckVirusPatternUpdateTask;

/** Checks for virus pattern updates for the whole process. */
public final class VirusPatternUpdater {
    private static volatile VirusPatternUpdater instance;

    public final Context context;

    /** A callback of one update check, reporting to its updater. */
    public final class UpdateCallback {
        public final VirusPatternUpdater outer = VirusPatternUpdater.this;
    }

    private VirusPatternUpdater(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VirusPatternUpdater getInstance(Context context) {
        if (instance == null) {
            synchronized (VirusPatternUpdater.class) {
                if (instance == null) {
                    instance = new VirusPatternUpdater(context);
                }
            }
        }
        return instance;
    }

    /** Checks on the calling thread, taking a newer pattern; true when the check was recorded. */
    public final boolean checkForUpdate(boolean fromSync) {
        return CheckVirusPatternUpdateTask.check(context) >= 0;
    }
}
