/*
 * Runs a deferred action whose meaning depends on the type code. For type 13, target must be a
 * WebBrowserTabPresenter, and the two texts become a row in the "web_url" table of that
 * presenter's database.
 */
package background;

import android.content.ContentValues;

import database.DatabaseOpenHelper;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/** A task with a target and two texts; the type picks the case. */
public final class ExtractRunnable implements Runnable {
    public final Object target;
    public final String first;
    public final String second;
    public final int type;

    public ExtractRunnable(Object target, String first, String second, int type) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final void run() {
        // Only type 13 has a case, so a task built with any other type does nothing when run.
        switch (type) {
            case 13: {
                // Bookmarks the page: first is its title, second its address.
                WebBrowserTabPresenter presenter = (WebBrowserTabPresenter) target;
                // One timestamp serves as both the creation time and the last-visit time, so a new
                // row starts with the two times equal.
                long now = System.currentTimeMillis();
                ContentValues values = new ContentValues();
                values.put("title", first);
                values.put("url", second);
                values.put("create_time_utc", now);
                values.put("last_visit_time_utc", now);
                ((DatabaseOpenHelper) presenter.thumbnailStore.openHelper).getWritableDatabase().insert("web_url", null, values);
                return;
            }
        }
    }
}
