package dataaccess;

import android.content.Context;

import notification.clean.db.NotificationCleanDatabase;

import storage.DatabaseHolder;

/**
 * Access to one of the app's databases by type; type 1 is the notification cleaner's database.
 */
public class DatabaseProvider extends DatabaseHolder {
    public DatabaseProvider(Context context, int type) {
        super(context, NotificationCleanDatabase.getInstance(context));
    }
}
