/*
 * Fetches the ignored apps from AntivirusManager in the background and gives the list to the
 * listener on completion. antivirusManager must be set before the task runs.
 */
package tasks;

import java.util.List;

import antivirus.AntivirusManager;

import async.BaseAsyncTask;

/** Loads the apps on the antivirus ignore list. */
public final class IgnoreLoadTask extends BaseAsyncTask<Void, Void, List> {
    public interface Listener {
        default void onIgnoredAppsLoaded(List ignoredApps) {
        }
    }

    public AntivirusManager antivirusManager;
    public boolean reload;
    /**
     * Optional; the Listener method does nothing by default.
     */
    public Listener listener;

    @Override
    public final List doInBackground(Void[] params) {
        return antivirusManager.getIgnoredApps();
    }

    @Override
    public final void onPostExecute(List ignoredApps) {
        if (listener != null) {
            listener.onIgnoredAppsLoaded(ignoredApps);
        }
    }
}
