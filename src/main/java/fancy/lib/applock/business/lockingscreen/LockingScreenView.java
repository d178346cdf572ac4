/*
 * Tracks whether the lock screen is showing and which AppLockingActivity currently displays it.
 * show starts that activity with the package extra, and dismiss finishes it. AppLockingActivity
 * writes the activity link and the showing flag itself.
 */
package fancy.lib.applock.business.lockingscreen;

import android.content.Context;
import android.content.Intent;

/**
 * The locking screen over one locked app. It is shown as an AppLockingActivity in its own task.
 */
public final class LockingScreenView {
    public final Context context;
    public AppLockingActivity activity;
    public boolean showing;

    public LockingScreenView(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void show(String packageName) {
        showing = true;
        Intent intent = new Intent(context, AppLockingActivity.class);
        intent.putExtra("package_name", packageName);
        // NEW_TASK is required to start an activity from the application context. SINGLE_TOP lets
        // a running lock screen receive the new package through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public final boolean isShowing() {
        return showing;
    }

    public final void dismiss() {
        showing = false;
        // The field is cleared before finishing, so the activity's onDestroy check finds a
        // different value and leaves the state alone.
        AppLockingActivity current = activity;
        activity = null;
        if (current != null && !current.isFinishing()) {
            current.finish();
        }
    }
}
