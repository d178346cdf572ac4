package storage;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the data access objects: the context and the open helper of the database they read
 * and write.
 */
public class DatabaseHolder {
    public final Context context;
    public final SQLiteOpenHelper openHelper;

    public DatabaseHolder(Context context, SQLiteOpenHelper openHelper) {
        this.context = context;
        this.openHelper = openHelper;
    }
}
