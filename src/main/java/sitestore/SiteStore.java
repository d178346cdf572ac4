/*
 * Reads every host of one named table in the browser database; each instance serves one table.
 */
package sitestore;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import browser.db.BrowserDatabase;
import database.DatabaseOpenHelper;
import storage.DatabaseHolder;

/** The hosts of one desktop-mode table (desktop_mode or non_desktop_mode). */
public final class SiteStore extends DatabaseHolder {
    public final String table;

    public SiteStore(Context context, String table) {
        super(context, BrowserDatabase.getInstance(context));
        this.table = table;
    }

    public ArrayList<String> loadAll() {
        ArrayList<String> hosts = new ArrayList<>();
        // Without selection or ordering every row comes back in the database's order, and the
        // cursor is closed even when reading throws.
        try (Cursor cursor = ((DatabaseOpenHelper) openHelper).getReadableDatabase().query(table, new String[]{"host"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                hosts.add(cursor.getString(0));
            }
        }
        return hosts;
    }
}
