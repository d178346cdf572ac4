/*
 * Loads the locked app records for the disguise lock screen and keeps only those whose package is
 * still installed. It loads their labels, sorts them and passes them to DisguiseLockView through
 * the DisguiseLockListener's presenter. context and appLockManager must be set before execute.
 */
package applock.task2;

import android.annotation.SuppressLint;
import android.content.Context;

import app.util.CommonUtils;

import applock.task.DisguiseLockListener;

import async.BaseAsyncTask;

import model.LockedAppInfo;

import applockui.DisguiseLockView;

import utils.ScreenUtils;

import app.lock.AppLockManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadAppsTask extends BaseAsyncTask<Void, Void, List<LockedAppInfo>> {
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public LoadAppsCallback callback;
    public AppLockManager appLockManager;

    @Override
    public final void onPostExecute(List<LockedAppInfo> lockedAppInfos) {
        if (callback != null) {
            DisguiseLockView iView = ((DisguiseLockListener) callback).presenter.view;
            if (iView != null) {
                iView.onAppsLoaded(lockedAppInfos);
            }
        }
    }

    @Override
    public final List<LockedAppInfo> doInBackground(Void[] params) {
        final ArrayList<LockedAppInfo> lockedAppInfos = appLockManager.getLockedAppInfos();
        ArrayList<LockedAppInfo> validAppInfos;
        // No records gives null, but records whose packages are all uninstalled give an empty
        // list, so the view must handle both.
        if (CommonUtils.isEmpty(lockedAppInfos)) {
            validAppInfos = null;
        } else {
            validAppInfos = new ArrayList<>();
            for (LockedAppInfo lockedApp : lockedAppInfos) {
                // Uninstalled packages are only left out of the returned list; nothing here
                // removes them from appLockManager.
                if (ScreenUtils.isAppInstalled(context, lockedApp.packageName)) {
                    lockedApp.loadLabel(context);
                    validAppInfos.add(lockedApp);
                }
            }
            Collections.sort(validAppInfos);
        }
        return validAppInfos;
    }

    public interface LoadAppsCallback {

    }
}
