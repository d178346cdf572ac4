package dataaccess;

import android.content.Context;

import notification.clean.db.NotificationCleanDatabase;

import storage.DatabaseHolder;

/**
 * Access to one of the app's databases by type; type 1 is the notification cleaner's database.
 */
public class DatabaseProvider extends DatabaseHolder {
    /** The browser's database. */
    public DatabaseProvider(Context context) {
        super(context, browser.db.BrowserDatabase.getInstance(context));
    }

    public DatabaseProvider(Context context, int type) {
        super(context, NotificationCleanDatabase.getInstance(context));
    }
}
