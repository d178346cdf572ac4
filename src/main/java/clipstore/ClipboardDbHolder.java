/*
 * Builds one ClipboardDatabase per process when the first holder is constructed and points each
 * holder's openHelper at it, so every task that creates a holder shares one SQLite helper. The
 * schema is registered as a migration whose createSchema makes the clip_content table with an
 * autoincrement id, a required timestamp, the text and a viewed flag.
 */
package clipstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;

/**
 * Holds the clipboard history database, one per process.
 */
public final class ClipboardDbHolder {
    /**
     * Volatile so the double-checked lock below hands other threads a fully built helper.
     */
    private static volatile ClipboardDatabase database;

    public final DatabaseOpenHelper openHelper;

    public ClipboardDbHolder(Context context) {
        if (database == null) {
            synchronized (ClipboardDbHolder.class) {
                if (database == null) {
                    // The application context is used so the process-wide helper does not hold an
                    // Activity.
                    database = new ClipboardDatabase(context.getApplicationContext());
                }
            }
        }
        openHelper = database;
    }

    public static final class ClipboardDatabase extends DatabaseOpenHelper {
        public ClipboardDatabase(Context context) {
            super(context, "clipboard.db", 1);
        }

        @Override
        public final void initSchema() {
            addMigration(new DatabaseOpenHelper.MigrationAdapter() {
                @Override
                public void createSchema(SQLiteDatabase db) {
                    // IF NOT EXISTS keeps a repeated create from failing when the table is already
                    // there.
                    db.execSQL("CREATE TABLE IF NOT EXISTS clip_content (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, text TEXT, isviewed INTEGER DEFAULT 0)");
                }

                @Override
                public void onUpgrade2(SQLiteDatabase db, int fromVersion) {
                }
            });
        }

        @Override
        public final void initData() {
        }
    }
}
