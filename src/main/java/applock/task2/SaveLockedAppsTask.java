/*
 * Locks the apps the user picked. onPreExecute copies package names from selectedApps into
 * packageNames on the UI thread, and doInBackground passes them to AppLockManager.lockApps.
 * onPostExecute tells AddAppLockView only when the returned count is positive. packageNames and
 * selectedApps must be set, non-null, before execute.
 */
package applock.task2;

import android.annotation.SuppressLint;
import android.content.Context;

import app.callback.CallbackDispatcher;

import fancy.lib.applock.ui.presenter.AddAppLockPresenter;

import async.BaseAsyncTask;

import model.AppInfo;

import contract.AddAppLockView;

import app.lock.AppLockManager;

import java.util.ArrayList;
import java.util.Set;

public final class SaveLockedAppsTask extends BaseAsyncTask<Void, Void, Integer> {
    public SaveLockedAppsCallback callback;
    public ArrayList packageNames;
    public Set<AppInfo> selectedApps;
    @SuppressLint("StaticFieldLeak")
    public Context context;

    @Override
    public final void onPostExecute(Integer integer) {
        // The Integer is unboxed; zero or a negative count skips the notification.
        if (integer > 0) {
            if (callback != null) {
                // The callback must be a CallbackDispatcher whose target is an
                // AddAppLockPresenter.
                AddAppLockView iView = ((AddAppLockPresenter) ((CallbackDispatcher) callback).target).view;
                if (iView != null) {
                    iView.onLockedAppsSaved();
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // Names are appended, so any already in packageNames are kept and also passed to lockApps.
        for (AppInfo selectedApp : selectedApps) {
            packageNames.add(selectedApp.packageName);
        }
    }

    @Override
    public final Integer doInBackground(Void[] params) {
        return AppLockManager.getInstance(context).lockApps(packageNames);
    }

    public interface SaveLockedAppsCallback {

    }
}
