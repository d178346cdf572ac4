/*
 * Reads and writes bookmarks through the helper passed in. Its behavior comes from DatabaseHolder,
 * since this class adds only a constructor.
 */
package browser.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import storage.DatabaseHolder;

/** The browser's bookmarks, table web_url. */
public final class WebUrlDao extends DatabaseHolder {
    public WebUrlDao(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }
}
