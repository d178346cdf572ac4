/*
 * Prepares the first-run lockable app list. Up to ten recently used installed apps come first in
 * recent order, followed by the rest of the installed apps sorted. The result also carries the
 * suggested apps as a set so the view can tell them apart in the combined list. Both UI callbacks
 * reach the view by casting the callback to InitAppLockPresenter.InitAppsCallback.
 */
package applock.task2;

import android.annotation.SuppressLint;
import android.content.Context;

import fancy.lib.applock.ui.presenter.InitAppLockPresenter;

import async.BaseAsyncTask;

import model.AppInfo;

import contract.InitAppLockView;

import app.lock.AppLockManager;
import manager.RecentAppsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class InitAppLockTask extends BaseAsyncTask<Void, Void, InitAppLockTask.InitResult> {
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public InitAppLockCallback callback;

    @Override
    public final void onPostExecute(InitResult result) {
        if (callback != null) {
            // The result is read without a null check, so doInBackground must have returned an
            // InitResult.
            final ArrayList<AppInfo> orderedApps = result.apps;
            final HashSet<AppInfo> suggestApps = result.suggestedSet;
            final InitAppLockView mIView = ((InitAppLockPresenter.InitAppsCallback) callback).presenter.view;
            if (mIView != null) {
                mIView.onLockableAppsLoaded(orderedApps, suggestApps);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        if (callback != null) {
            InitAppLockView mIView = ((InitAppLockPresenter.InitAppsCallback) callback).presenter.view;
            if (mIView != null) {
                mIView.onAppsLoading();
            }
        }
    }

    @Override
    public final InitResult doInBackground(Void[] params) {
        final Context mContext = context;
        // This list holds the installed apps; suggestions are removed from it and the rest is
        // sorted.
        final ArrayList<AppInfo> lockedApps = AppLockManager.getInstance(mContext).getInstalledApps();
        final ArrayList<AppInfo> recentApps = RecentAppsManager.getInstance(mContext).getRecentApps();
        // Capacity matches the installed count because the remaining apps are appended here later.
        final ArrayList<AppInfo> suggestedApps = new ArrayList<>(lockedApps.size());
        final HashSet<AppInfo> suggestedSet = new HashSet<>();
        int indexToRemove;
        // Move up to 10 recently used apps to the front as suggestions
        for (AppInfo recentApp : recentApps) {
            indexToRemove = lockedApps.indexOf(recentApp);
            if (indexToRemove < 0) {
                continue;
            }
            suggestedApps.add(recentApp);
            suggestedSet.add(recentApp);
            lockedApps.remove(indexToRemove);

            // The limit is checked after each add, so at most ten are taken; with fifteen matching
            // recent apps, the other five stay in the sorted part.
            if (suggestedApps.size() >= 10) {
                break;
            }
        }
        for (AppInfo app : lockedApps) {
            app.loadLabel(mContext);
        }
        Collections.sort(lockedApps);

        // Suggested apps left the installed list before the first labeling loop, so their labels
        // are loaded separately here.
        for (AppInfo app : suggestedApps) {
            app.loadLabel(mContext);
        }
        // The final order is the suggestions first, then the sorted remainder.
        suggestedApps.addAll(lockedApps);
        final InitResult result = new InitResult();
        result.apps = suggestedApps;
        result.suggestedSet = suggestedSet;
        return result;
    }

    public interface InitAppLockCallback {

    }

    /**
     * An inner class, so each instance is tied to the task that created it.
     */
    public final class InitResult {
        public ArrayList<AppInfo> apps;
        public HashSet<AppInfo> suggestedSet;
    }
}
