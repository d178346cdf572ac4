/*
 * Builds the sectioned list for the add-to-lock screen on a background thread. doInBackground
 * starts from the installed apps and removes every already locked app. It loads labels and sorts
 * what is left, then moves recently used apps into a suggested section, and the remainder becomes
 * the other section. onPreExecute and onPostExecute reach the view through the callback's
 * presenter to show loading and then the sections, so the callback must be an
 * AddAppLockPresenter.AddAppsCallback or the cast throws.
 */
package applock.task2;

import android.annotation.SuppressLint;
import android.content.Context;

import fancy.lib.applock.ui.presenter.AddAppLockPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.applock.adapter.OtherAppSection;
import app.applock.adapter.SuggestedAppSection;

import async.BaseAsyncTask;

import model.AppInfo;

import contract.AddAppLockView;

import app.lock.AppLockManager;
import manager.RecentAppsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddAppLockListTask extends BaseAsyncTask<Void, Void, List> {
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public AddAppLockCallback callback;

    public AddAppLockListTask(Context context) {
        // The application context is stored instead of the one passed in, so the task does not
        // keep a caller's activity reachable.
        this.context = context.getApplicationContext();
    }

    @Override
    public final List doInBackground(Void[] params) {
        final List mSectionList = new ArrayList<>();

        final Context mContext = context;
        final List<AppInfo> others = AppLockManager.getInstance(mContext).getInstalledApps();
        final List<AppInfo> selected = new ArrayList<>();

        // Locked apps are found in the installed list with equals via indexOf; a locked app that
        // is not installed gives -1 and is skipped.
        for (AppInfo lockedAppInfo : AppLockManager.getInstance(mContext).getLockedApps()) {
            int i = others.indexOf(lockedAppInfo);
            if (i >= 0) {
                selected.add(lockedAppInfo);
                others.remove(i);
            }
        }

        // Labels are loaded for every remaining app before the sort, which uses AppInfo's natural
        // ordering.
        for (AppInfo other : others) {
            other.loadLabel(mContext);
        }

        Collections.sort(others);


        final List<AppInfo> suggested = new ArrayList<>();

        int indexToRemove;
        // Recent apps move from others into suggested in the recent list's own order, so others
        // stays sorted while suggested is not; for example others [A,B,C] and recent [C,X] give
        // suggested [C] and others [A,B].
        for (AppInfo recentApp : RecentAppsManager.getInstance(mContext).getRecentApps()) {
            indexToRemove = others.indexOf(recentApp);
            if (indexToRemove >= 0) {
                suggested.add(recentApp);
                others.remove(indexToRemove);
            }
        }



        SuggestedAppSection suggestedSection = new SuggestedAppSection();
        // An empty section is left out, so the result holds zero, one or two sections and can be
        // an empty list.
        if (!suggested.isEmpty()) {
            suggestedSection.apps = (ArrayList) suggested;
            suggestedSection.title = mContext.getString(R.string.suggested);
            mSectionList.add(suggestedSection);
        }

        if (!others.isEmpty()) {
            OtherAppSection otherAppSection = new OtherAppSection();
            otherAppSection.apps = (ArrayList) others;
            otherAppSection.title = mContext.getString(R.string.other);
            mSectionList.add(otherAppSection);
        }
        return mSectionList;
    }

    @Override
    public final void onPreExecute() {
        AddAppLockCallback callback = this.callback;
        if (callback != null) {
            // The view may be null, for example once the presenter has dropped it, so loading is
            // shown only when a view is attached.
            final AddAppLockView iView = ((AddAppLockPresenter.AddAppsCallback) callback).presenter.view;
            if (iView != null) {
                iView.showLoading();
            }
        }
    }

    @Override
    public final void onPostExecute(List result) {
        AddAppLockCallback callback = this.callback;
        if (callback != null) {
            final AddAppLockView iView = ((AddAppLockPresenter.AddAppsCallback) callback).presenter.view;
            if (iView != null) {
                iView.showApps(result);
            }
        }
    }

    public interface AddAppLockCallback {

    }
}
