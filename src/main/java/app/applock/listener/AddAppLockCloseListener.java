/*
 * Closes the add-app-lock screen when its close view is clicked, by finishing the activity it was
 * built with.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

public final class AddAppLockCloseListener implements View.OnClickListener {
    public final AddAppLockActivity activity;

    public AddAppLockCloseListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
