/*
 * Runs one job picked by kind, casting target and argument to the classes that case expects. Case
 * 18 reads every notification clean config row in package-name order and builds an info for each,
 * labelled with the installed app's name. It then posts the finished list to the presenter's main
 * handler as a kind-17 task.
 */
package com.ironsource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import java.util.ArrayList;

import app.actions.TaskRunnable;
import app.telsara.info.TelsaRaInfo;
import app.ui.telsara.NotificationResultView;

import dataaccess.DatabaseProvider;

import database.DatabaseOpenHelper;

import fancy.lib.telsara.ui.presenter.TelsaRaSettingsPresenter;

/**
 * One background task shared by several screens; the kind picks the case.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                // Loads the notification cleaner's app configs with their labels, then hands them
                // to the presenter's view on the main thread.
                TelsaRaSettingsPresenter presenter = (TelsaRaSettingsPresenter) target;
                Context context = ((NotificationResultView) argument).getContext();
                PackageManager packageManager = context.getPackageManager();
                ArrayList<TelsaRaInfo> items = new ArrayList<>();
                // A new provider opens the readable database on each run; null columns in the
                // query return every column of the table.
                Cursor cursor = ((DatabaseOpenHelper) new DatabaseProvider(context, 1).openHelper).getReadableDatabase()
                        .query("notification_clean_config", null, null, null, null, null, "package_name ASC");
                try {
                    // Both indexes are looked up once before the loop; getColumnIndex gives -1
                    // when a column is missing, so both columns must exist.
                    int packageIndex = cursor.getColumnIndex("package_name");
                    int typeIndex = cursor.getColumnIndex("intercept_type");
                    while (cursor.moveToNext()) {
                        TelsaRaInfo info = new TelsaRaInfo(cursor.getString(packageIndex), cursor.getInt(typeIndex));
                        try {
                            // Flag 0 asks for the plain application info, which is all that
                            // loading the label needs.
                            ApplicationInfo appInfo = packageManager.getApplicationInfo(info.packageName, 0);
                            info.appName = String.valueOf(appInfo.loadLabel(packageManager));
                        } catch (PackageManager.NameNotFoundException e) {
                            // A package that is no longer installed keeps its row, and its package
                            // name is shown as its name.
                            info.appName = info.packageName;
                        }
                        items.add(info);
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    cursor.close();
                }
                // The list is complete before the post, so the main thread never sees it half
                // filled.
                presenter.mainHandler.post(new TaskRunnable(17, presenter, items));
                return;
            }
        }
    }
}
