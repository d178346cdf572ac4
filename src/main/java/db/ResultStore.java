/*
 * Stores one Wi-Fi security scan result per SSID in wifi_security.db. exists lets a caller choose
 * between insert and update. Inserting an SSID that is already stored breaks the UNIQUE
 * constraint, and updating a missing one changes nothing. Both write through toValues.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseOpenHelper;
import model.ScanRecord;

/** The Wi-Fi security scan records, one row per SSID, in table wifi_security_scan. */
public final class ResultStore {
    public final DatabaseOpenHelper dbHelper;

    public ResultStore(Context context) {
        dbHelper = new WifiSecurityDatabase(context);
    }

    public boolean exists(String ssid) {
        // Only the SSID column is fetched, because all that matters is whether a row is there.
        // try-with-resources closes the cursor.
        try (Cursor cursor = dbHelper.getReadableDatabase().query("wifi_security_scan", new String[]{"SSID"}, "SSID=?", new String[]{ssid}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public long insert(ScanRecord record) {
        // Returns the new row id, or -1 when the insert fails, as it does for an SSID already
        // stored.
        return dbHelper.getWritableDatabase().insert("wifi_security_scan", null, toValues(record));
    }

    public int update(ScanRecord record) {
        // Returns the number of rows changed: 1 for a stored SSID, otherwise 0, and then nothing
        // is written.
        return dbHelper.getWritableDatabase().update("wifi_security_scan", toValues(record), "SSID=?", new String[]{record.ssid});
    }

    private static ContentValues toValues(ScanRecord record) {
        ContentValues values = new ContentValues();
        values.put("SSID", record.ssid);
        // SQLite has no boolean type, so true is stored as 1 and false as 0, matching the column
        // defaults of 0.
        values.put("in_white_list", record.inWhiteList ? 1 : 0);
        values.put("scan_time", record.scanTime);
        values.put("has_risk", record.hasRisk ? 1 : 0);
        values.put("risk_types", record.riskTypes);
        return values;
    }

    public static final class WifiSecurityDatabase extends DatabaseOpenHelper {
        public WifiSecurityDatabase(Context context) {
            // Each ResultStore builds its own helper on the application context.
            super(context.getApplicationContext(), "wifi_security.db", 1);
        }

        @Override
        public void initSchema() {
            addMigration(new MigrationAdapter() {
                @Override
                public void createSchema(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_security_scan` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "SSID TEXT NOT NULL UNIQUE, in_white_list INTEGER DEFAULT 0, scan_time INTEGER DEFAULT 0, "
                            + "has_risk INTEGER DEFAULT 0, risk_types TEXT)");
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
}
