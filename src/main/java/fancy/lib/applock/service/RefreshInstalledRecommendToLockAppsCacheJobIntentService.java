/*
 * Collects, in the order of the recent-apps list, the package names of apps found in both the
 * installed list and not in the locked list, joins them with '|', and writes the string plus the
 * current time to the "app_lock" preferences. jobState is raised to 1 before the work and to 2
 * after the write, so other code can poll progress through the volatile field.
 */
package fancy.lib.applock.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.JobIntentService;

import app.lock.AppLockManager;
import manager.RecentAppsManager;
import model.AppInfo;

import java.util.ArrayList;

/**
 * Caches, as "a|b|c", the recently used installed apps that are not locked yet, to recommend
 * locking them, with the time of the refresh. jobState: 0 never run, 1 running, 2 done.
 */
public class RefreshInstalledRecommendToLockAppsCacheJobIntentService extends JobIntentService {
    public static volatile int jobState = 0;

    @Override
    protected void onHandleWork(Intent intent) {
        jobState = 1;
        AppLockManager manager = AppLockManager.getInstance(this);
        ArrayList<AppInfo> installed = manager.getInstalledApps();
        ArrayList<AppInfo> locked = manager.getLockedApps();
        StringBuilder names = new StringBuilder();
        for (AppInfo app : RecentAppsManager.getInstance(this).getRecentApps()) {
            // Membership is decided by AppInfo.equals through ArrayList.contains, so a recent app
            // counts only when it equals an entry of the installed list and no entry of the locked
            // list.
            if (installed.contains(app) && !locked.contains(app)) {
                // The separator goes only between names: apps "a" then "b" give "a|b", one app
                // gives "a", and none gives an empty string, which is still stored.
                if (names.length() > 0) {
                    names.append('|');
                }
                names.append(app.packageName);
            }
        }
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putString("installed_recommend_to_lock_apps_cache", names.toString())
                    .putLong("cache_installed_recommend_to_lock_apps_time", System.currentTimeMillis()).apply();
        }
        jobState = 2;
    }
}
