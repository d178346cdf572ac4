package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * Shows the fetched push token on the misc info screen (kind 1), or that there is none.
 */
public final class PushTokenListener implements OnCompleteListener<String> {
    public final MiscInfoDebugActivity activity;
    public final int kind;

    public PushTokenListener(MiscInfoDebugActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (activity.isFinishing() || activity.pushInstanceTokenItem == null) {
            return;
        }
        activity.pushInstanceTokenItem.setValue(task.isSuccessful() ? task.getResult() : "Not available");
    }
}
