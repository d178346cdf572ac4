/*
 * Registers the photo and file recycle bin migrations with the helper in initSchema and seeds no
 * initial data. The constructor passes context, name and version straight through.
 */
package app.database;

import android.content.Context;

import database.DatabaseOpenHelper;

public final class AppDatabase extends DatabaseOpenHelper {
    public static volatile AppDatabase instance;

    @Override
    public final void initSchema() {
        // The photo migration covers both creating photo_recycle_bin and upgrading it.
        addMigration(new PhotoRecycleBinMigration());
        addMigration(new FileRecycleBinMigration());
    }

    @Override
    public final void initData() {}

    public AppDatabase(Context context, String str, int i) {
        super(context, str, i);
    }
}
