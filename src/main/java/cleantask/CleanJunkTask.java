package cleantask;

import android.content.Context;

import app.callback.CleanProgressListener;
import logging.Logger2;

/**
 * Cleans the chosen junk; the cleaner stops between items once the task is cancelled.
 */
public final class CleanJunkTask {
    public static final Logger2 logger = Logger2.create(CleanJunkTask.class);

    public final Context context;
    public final CleanProgressListener cleanListener = new CleanProgressListener(this);
    public volatile boolean cancelled;

    public CleanJunkTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
