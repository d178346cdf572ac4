/*
 * A background job that reads every row of the locked app table and asks PackageManager about each
 * package. It then deletes the rows whose package is not installed. All names are collected and
 * the cursor is closed before any delete runs.
 */
package fancy.lib.applock.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.util.ArrayList;
import java.util.List;

import app.applock.db.AppLockDatabase;
import app.applock.db.LockedAppDao;
import logging.Logger;

/**
 * Drops the locked-app rows of packages that are no longer installed.
 */
public class CleanLockedAppDBJobIntentService extends JobIntentService {
    public static final Logger logger = new Logger("CleanLockedAppDBJobIntentService");

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        AppLockDatabase database = AppLockDatabase.getInstance(this);
        List<String> gone = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        try (Cursor cursor = new LockedAppDao(this, database).queryAllLockedApps()) {
            int column = cursor.getColumnIndexOrThrow("package_name");
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(column);
                try {
                    // Only NameNotFoundException marks a package as gone; any other exception ends
                    // the job.
                    packageManager.getApplicationInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    gone.add(packageName);
                }
            }
        }
        SQLiteDatabase db = database.getWritableDatabase();
        for (String packageName : gone) {
            // One delete per collected name; the where clause removes every row with that package,
            // including duplicates.
            db.delete("locked_app", "package_name = ?", new String[]{packageName});
        }
        // The count is of collected names, so a package listed twice counts twice.
        logger.debug("Removed locked apps no longer installed: " + gone.size());
    }
}
