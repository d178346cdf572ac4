/*
 * Loads the locked apps in the background, loads their labels and sorts them, then shows them and
 * picks a header prompt for the view. The header asks to enable app lock when the preference is
 * off, otherwise to set a reset password if none is set, otherwise no header is shown. context and
 * appLockManager must be set before execute because doInBackground uses them directly.
 */
package applock.task2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.applock.adapter.HeaderItem;
import app.util.CommonUtils;

import fancy.lib.applock.ui.presenter.AppLockAppListPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import async.BaseAsyncTask;

import model.AppInfo;

import contract.AppLockListView;

import app.lock.AppLockManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppListLoadTask extends BaseAsyncTask<Void, Void, List<AppInfo>> {
    public AppListCallback callback;
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public AppLockManager appLockManager;

    @Override
    public final void onPostExecute(List<AppInfo> appInfos) {
        if (callback != null) {
            // The callback must be an AppLockAppListPresenter.LoadAppListCallback; nothing is
            // shown if its presenter has no view.
            AppLockListView view = ((AppLockAppListPresenter.LoadAppListCallback) callback).presenter.view;
            if (view != null) {
                view.showAppList(appInfos);
                Context mContext = view.getContext();
                HeaderItem item = null;
                SharedPreferences applockPref = mContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                // A missing lock_enabled key counts as disabled; for example lock_enabled true
                // with no reset password gives header type 2, and both set leave item null, so
                // showAppLockInfo receives null.
                if (applockPref == null || !applockPref.getBoolean("lock_enabled", false)) {
                    item = new HeaderItem(1);
                    item.iconRes = R.drawable.ic_vector_cry;
                    item.title = mContext.getString(R.string.header_msg_enable_applock);
                    item.actionText = mContext.getString(R.string.enable);

                } else if (!AppLockManager.getInstance(mContext).isResetPasswordSet()) {
                    item = new HeaderItem(2);
                    item.iconRes = R.drawable.ic_vector_warn_face;
                    item.title = mContext.getString(R.string.header_msg_enable_reset_password);
                    item.actionText = mContext.getString(R.string.set);

                }
                view.showAppLockInfo(item);
            }
        }
    }

    @Override
    public final List<AppInfo> doInBackground(Void[] params) {
        ArrayList<AppInfo> apps = appLockManager.getLockedApps();
        // When CommonUtils.isEmpty reports no locked apps, null is returned rather than an empty
        // list, so showAppList must accept null.
        if (CommonUtils.isEmpty(apps)) {
            apps = null;
        } else {
            for (AppInfo app : apps) {
                app.loadLabel(context);
            }
            Collections.sort(apps);
        }
        return apps;
    }

    public interface AppListCallback {

    }
}
