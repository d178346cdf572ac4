/*
 * Keeps one process-wide SQLite helper for the browser, stored in the file web_browser.db at
 * schema version 1. getInstance builds it lazily with double-checked locking. initSchema registers
 * a single migration whose createSchema makes five tables: tabs, history with one row per address,
 * bookmarks, and two host lists. Callers get a writable handle through open.
 */
package browser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

/** The secure browser's database: tabs, history, bookmarks and desktop-mode sites. */
public final class BrowserDatabase extends DatabaseOpenHelper {
    /**
     * Volatile, so a thread that reads a non-null instance outside the lock also sees a fully
     * built object.
     */
    private static volatile BrowserDatabase instance;

    private BrowserDatabase(Context context) {
        super(context, "web_browser.db", 1);
    }

    public static BrowserDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BrowserDatabase.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not hold on to the
                    // activity or service that first asked for it.
                    instance = new BrowserDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The database of the helper, for writing. */
    public static android.database.sqlite.SQLiteDatabase open(DatabaseOpenHelper helper) {
        return helper.getWritableDatabase();
    }

    @Override
    public void initSchema() {
        addMigration(new MigrationAdapter() {
            @Override
            public void createSchema(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `tab` (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, title TEXT, "
                        + "history_count INTEGER DEFAULT 0, create_time INTEGER DEFAULT 0)");
                // One row per visited address: a new visit replaces it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `browser_history` (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL UNIQUE, "
                        + "title TEXT, last_visit_time_utc INTEGER DEFAULT 0)");
                // The bookmarks.
                db.execSQL("CREATE TABLE IF NOT EXISTS `web_url` (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, "
                        + "title TEXT, create_time_utc INTEGER DEFAULT 0, last_visit_time_utc INTEGER DEFAULT 0)");
                // The UNIQUE constraint rejects a second row for the same host, so each host
                // appears at most once in a list.
                db.execSQL("CREATE TABLE IF NOT EXISTS `desktop_mode` (_id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT NOT NULL UNIQUE)");
                // This list has the same one-row-per-host rule as desktop_mode.
                db.execSQL("CREATE TABLE IF NOT EXISTS `non_desktop_mode` (_id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT NOT NULL UNIQUE)");
            }

            @Override
            public void onUpgrade2(SQLiteDatabase db, int fromVersion) {
            }
        });
    }

    @Override
    public void initData() {
    }
}
