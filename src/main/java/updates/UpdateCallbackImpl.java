package updates;

import android.app.Activity;

/**
 * The update callback of one screen: falls back to the market page when Play cannot update.
 */
public final class UpdateCallbackImpl implements UpdateCallback {
    public final UpdateHelper controller;
    public final Activity activity;

    public UpdateCallbackImpl(UpdateHelper controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }
}
