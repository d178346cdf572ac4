package tasks;

import android.content.Context;

import async.BaseAsyncTask;

/** Checks for a newer virus pattern against the engine's and takes it when there is one. */
public final class PatternUpdateTask extends BaseAsyncTask<Void, Void, Integer> {
    public interface Listener {
        default void onUpdateStarted() {
        }

        /** result as CheckVirusPatternUpdateTask.check gives it. */
        default void onUpdateFinished(int result) {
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
    public final Integer doInBackground(Void[] params) {
        return CheckVirusPatternUpdateTask.check(context);
    }

    @Override
    public final void onPostExecute(Integer result) {
        if (listener != null) {
            listener.onUpdateFinished(result == null ? -1 : result);
        }
    }
}
