/*
 * Gives one shared AntivirusManager per process and reads the package names stored in the
 * antivirus_ignore_app table, newest first. getInstance builds the manager once, keeping only the
 * application context. getIgnoredApps then reads through the database helper that the constructor
 * creates.
 */
package antivirus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import core.ConfigKey;
import logging.Logger2;
import dao.DatabaseAccessor;
import database.DatabaseOpenHelper;
import antivirus.data.IgnoredApp;

import java.util.ArrayList;

public final class AntivirusManager {

    public static final Logger2 logger = Logger2.createLogger(AntivirusManager.class);
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built object.
     */
    public static volatile AntivirusManager instance;

    public final DatabaseAccessor databaseHelper;
    public final Context appContext;
    public final PackageManager packageManager;
    public final ConfigKey reportLogger;

    public AntivirusManager(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        appContext = context.getApplicationContext();
        databaseHelper = new DatabaseAccessor(context, 0);
        packageManager = appContext.getPackageManager();
        reportLogger = new ConfigKey("AntivirusReport");
    }

    /**
     * The context from the first call builds the instance, and contexts passed later are ignored.
     */
    public static AntivirusManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AntivirusManager.class) {
                if (instance == null) {
                    instance = new AntivirusManager(context);
                }
            }
        }
        return instance;
    }

    public final ArrayList getIgnoredApps() {
        ArrayList result = new ArrayList();
        SQLiteDatabase db = ((DatabaseOpenHelper) databaseHelper.helper).getReadableDatabase();
        // Rows are sorted by timestamp descending, so the newest comes first; an empty table
        // yields an empty list.
        Cursor cursor = db.query("antivirus_ignore_app", null, null, null, null, null, "timestamp DESC");
        int index = cursor.getColumnIndex("package_name");
        try {
            if (cursor.moveToFirst()) {
                do {
                    result.add(new IgnoredApp(cursor.getString(index)));
                }
                while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // On failure the cursor is still closed, and any close error is attached as suppressed
            // to the original error, which is rethrown.
            try {
                cursor.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        cursor.close();
        return result;
    }
}
