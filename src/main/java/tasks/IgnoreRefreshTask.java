/*
 * Fetches the ignored apps from antivirusManager on a background thread and passes the result
 * first to the callback, then to the listener, each only if it is set. Either may be null.
 */
package tasks;

import java.util.List;

import antivirus.AntivirusManager;

import async.BaseAsyncTask;

import ignorelist.ThreatListCallback;

/** Reloads the ignore list and hands it to the caller's callback. */
public final class IgnoreRefreshTask extends BaseAsyncTask<Void, Void, List> {
    public interface Listener {
        default void onRefreshed(List ignoredApps) {
        }
    }

    public AntivirusManager antivirusManager;
    public boolean ignored;
    public ThreatListCallback callback;
    public Listener listener;

    @Override
    public final List doInBackground(Void[] params) {
        // antivirusManager must be set before the task runs, because nothing here checks it.
        return antivirusManager.getIgnoredApps();
    }

    @Override
    public final void onPostExecute(List ignoredApps) {
        if (callback != null) {
            callback.onIgnoredAppsLoaded(ignoredApps);
        }
        if (listener != null) {
            listener.onRefreshed(ignoredApps);
        }
    }
}
