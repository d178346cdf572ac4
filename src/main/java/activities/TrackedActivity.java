package activities;

import android.app.Activity;

/**
 * A live activity as the tracker sees it.
 */
public final class TrackedActivity {
    public final Activity activity;
    public boolean paused;
    /** Set when the activity must be recreated as soon as it resumes. */
    public boolean pendingRecreate;

    public TrackedActivity(Activity activity) {
        this.activity = activity;
    }

    public void recreate() {
        activity.recreate();
    }
}
