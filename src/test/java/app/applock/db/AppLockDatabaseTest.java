/*
 * Checks the app lock database under Robolectric: that updating a locked app only touches a stored
 * package, and that a break-in report for the same photo is stored once and as new.
 */
package app.applock.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.LockedAppInfo;

@RunWith(RobolectricTestRunner.class)
public class AppLockDatabaseTest {
    private Context context;
    private AppLockDatabase database;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clears the singleton so each test builds its database for the current test application
        // rather than reusing one from an earlier test.
        AppLockDatabase.instance = null;
        database = AppLockDatabase.getInstance(context);
    }

    @Test
    public void disguiseLockIsUpdatedOnlyForAKnownPackage() {
        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.chat");
        // Inserted straight into the table, so the known package exists without going through the
        // dao.
        database.getWritableDatabase().insert("locked_app", null, row);
        LockedAppDao dao = new LockedAppDao(context, database);

        // updateLockedApp returns the rows changed: 1 for the stored package, 0 for a package with
        // no row.
        assertEquals(1, dao.updateLockedApp(new LockedAppInfo("com.example.chat", true)));
        assertEquals(0, dao.updateLockedApp(new LockedAppInfo("com.example.unknown", true)));

        try (Cursor cursor = dao.queryAllLockedApps()) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            // The true disguise flag is stored as the integer 1.
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("disguise_lock")));
        }
    }

    @Test
    public void breakInReportIsStoredAsNewAndOncePerPhoto() {
        BreakInReportDao dao = new BreakInReportDao(context, database);
        BreakInReportDao.BreakInReport report = new BreakInReportDao.BreakInReport();
        report.timestamp = 1000L;
        report.photoPath = "/tmp/intruder-1.jpg";
        report.wrongAttemptCode = "1234";
        report.packageName = "com.example.chat";
        dao.insertReport(report);
        // Same photo path again, with only the timestamp changed to 2000.
        report.timestamp = 2000L;
        dao.insertReport(report);

        try (Cursor cursor = database.getReadableDatabase().query("break_in_report", null, null, null, null, null, null)) {
            // One row, whose timestamp is still 1000, shows the second insert added nothing and
            // did not overwrite the first.
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("is_new")));
            assertEquals(1000L, cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));
        }
    }
}
