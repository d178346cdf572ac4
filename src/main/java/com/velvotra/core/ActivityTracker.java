package com.velvotra.core;

import android.app.Activity;

/**
 * Follows which activity the ads are shown over.
 */
public final class ActivityTracker {

    /** Told when the activity in front changes. */
    public interface Listener {
        void onActivityChanged(Activity activity);
    }

    private ActivityTracker() {
    }
}
