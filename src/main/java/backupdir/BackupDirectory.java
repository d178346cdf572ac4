/*
 * Gives access to a single instance, built with double-checked locking, plus a static path for the
 * folder where backed-up APKs go. The path needs no instance.
 */
package backupdir;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import logging.Logger2;

/** Where the app manager keeps backed up APKs: a folder on the shared storage. */
public final class BackupDirectory {
    public static final Logger2 logger = Logger2.createLogger(BackupDirectory.class);
    private static volatile BackupDirectory instance;

    public final Context context;

    private BackupDirectory(Context context) {
        // Only the application context is kept, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static BackupDirectory getInstance(Context context) {
        if (instance == null) {
            synchronized (BackupDirectory.class) {
                if (instance == null) {
                    instance = new BackupDirectory(context);
                }
            }
        }
        return instance;
    }

    /**
     * The path is the shared storage root with "AppBackup" appended. Nothing here creates the
     * folder or checks that it exists.
     */
    public static String getBackupDirPath() {
        return new File(Environment.getExternalStorageDirectory(), "AppBackup").getAbsolutePath();
    }
}
