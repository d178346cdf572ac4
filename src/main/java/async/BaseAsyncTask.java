/*
 * Forwards the three AsyncTask callbacks to methods with plainer names. onTaskStart and
 * onTaskComplete run on the main thread, and runInBackground runs on the worker thread.
 */
package async;

import android.os.AsyncTask;

/**
 * An AsyncTask whose steps may also be written as onTaskStart, runInBackground and onTaskComplete.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public void onTaskStart() {
    }

    public Result runInBackground(Params[] params) {
        // By default no background work is done, so a subclass that does not override this method
        // gets null in onTaskComplete.
        return null;
    }

    public void onTaskComplete(Result result) {
    }

    @Override
    public void onPreExecute() {
        onTaskStart();
    }

    @Override
    public Result doInBackground(Params[] params) {
        return runInBackground(params);
    }

    @Override
    public void onPostExecute(Result result) {
        onTaskComplete(result);
    }
}
