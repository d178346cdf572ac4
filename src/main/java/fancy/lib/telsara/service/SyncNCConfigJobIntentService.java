/*
 * Brings the notification_clean_config table in line with the apps that currently have a launcher
 * activity. onHandleWork asks the package manager for MAIN/LAUNCHER activities and reads every
 * package_name stored in the table. It then adds a config through NotificationCleanConfigManager
 * for each launchable package the table lacks. Finally it deletes the config of each stored
 * package that has no launcher activity any more. All changes go through the manager, while the
 * reads use a separate DatabaseProvider.
 */
package fancy.lib.telsara.service;

import app.util.CommonUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;

import app.core.BaseActivityHelper;

import logging.Logger;

import database.DatabaseOpenHelper;

import dataaccess.DatabaseProvider;

import cleanconfig.NotificationCleanConfigManager;

import java.util.HashSet;
import java.util.List;

public class SyncNCConfigJobIntentService extends BaseActivityHelper {
    public static final Logger logger = new Logger("SyncNCConfigJobIntentService");

    @Override
    public final void onHandleWork(Intent intent) {
        Context applicationContext = getApplicationContext();
        NotificationCleanConfigManager configManager = NotificationCleanConfigManager.getInstance(applicationContext);
        PackageManager packageManager = getPackageManager();
        Intent launcherIntent = new Intent();
        launcherIntent.addCategory("android.intent.category.LAUNCHER");
        launcherIntent.setAction("android.intent.action.MAIN");
        // Flags 0 means no extra match filtering; a package with several launcher activities
        // appears once per activity.
        List<ResolveInfo> launcherActivities = packageManager.queryIntentActivities(launcherIntent, 0);
        Logger configLogger = NotificationCleanConfigManager.logger;
        HashSet<String> configuredPackages = new HashSet<>();
        // Reads all rows of the table, with no selection, sorted by package_name; only the
        // package_name column is used below.
        Cursor cursor = ((DatabaseOpenHelper) new DatabaseProvider(applicationContext, 1).openHelper).getReadableDatabase().query("notification_clean_config", null, null, null, null, null, "package_name ASC", null);
        int columnIndex = cursor.getColumnIndex("package_name");
        cursor.getColumnIndex("intercept_type");
        // Collect the packages that already have a clean config
        try {
            if (cursor.moveToFirst()) {
                do {
                    configuredPackages.add(cursor.getString(columnIndex));
                } while (cursor.moveToNext());
            }
        } catch (Throwable error) {
            // On failure the cursor is still closed, a close error is attached as suppressed, and
            // the original error is rethrown.
            try {
                cursor.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        // Normal path closes the cursor once every row has been read.
        cursor.close();
        HashSet<String> installedPackages = new HashSet<>();
        for (ResolveInfo resolveInfo : launcherActivities) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Every launchable package is recorded as installed; one not yet in the table gets a
            // config added.
            if (configuredPackages.contains(packageName)) {
                installedPackages.add(packageName);
            } else {
                configManager.addConfig(packageName);
                installedPackages.add(packageName);
            }
        }
        // What stays is stored packages with no launcher activity, e.g. table {a,b,c} and
        // launchers {b,c,d}: d was added above, and {a} remains to be deleted.
        configuredPackages.removeAll(installedPackages);
        // An empty remainder skips the log and the delete loop.
        if (!CommonUtils.isEmpty(configuredPackages)) {
            logger.debug("remove uninstalled package configs");
            for (String uninstalledPackage : configuredPackages) {
                configManager.deleteConfig(uninstalledPackage);
            }
        }
    }
}
