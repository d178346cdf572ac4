/*
 * Stores the installation id from a finished task on the misc info screen and shows it in that
 * screen's row when the row exists.
 */
package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * Keeps and shows the Firebase installation id on the misc info screen (kind 1).
 */
public final class InstallationIdListener implements OnCompleteListener<String> {
    public final MiscInfoDebugActivity activity;
    public final int kind;

    public InstallationIdListener(MiscInfoDebugActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed task leaves both the stored id and the row unchanged.
        if (!task.isSuccessful()) {
            return;
        }
        activity.firebaseInstallationId = task.getResult();
        // Without a row the id is still kept in the activity's field.
        if (activity.firebaseInstallationIdItem != null) {
            activity.firebaseInstallationIdItem.setValue(task.getResult());
        }
    }
}
