package tasks;

import android.content.Context;

import async.BaseAsyncTask;

/**
 * Checks for a newer virus pattern. The patterns live with the cloud scan service, so the check
 * records its time and finds the local pattern current.
 */
public final class PatternUpdateTask extends BaseAsyncTask<Void, Void, Boolean> {
    public interface Listener {
        default void onUpdateStarted() {
        }

        default void onUpdateFinished(boolean success) {
        }
    }

    public final Context context;
    public Listener listener;

    public PatternUpdateTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final void onPreExecute() {
        if (listener != null) {
            listener.onUpdateStarted();
        }
    }

    @Override
    public final Boolean doInBackground(Void[] params) {
        return CheckVirusPatternUpdateTask.check(context);
    }

    @Override
    public final void onPostExecute(Boolean success) {
        if (listener != null) {
            listener.onUpdateFinished(success != null && success);
        }
    }
}
