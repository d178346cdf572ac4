/*
 * Creates one shared instance lazily with double-checked locking on a volatile field.
 */
package installsource;

import android.content.Context;

import logging.Logger2;

/** Checks apps installed from sources other than the trusted stores. */
public final class InstallSourceChecker {
    public static final Logger2 logger = Logger2.createLogger(InstallSourceChecker.class);
    private static volatile InstallSourceChecker instance;

    public final Context appContext;

    private InstallSourceChecker(Context context) {
        appContext = context.getApplicationContext();
    }

    public static InstallSourceChecker getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner one keeps two threads
        // from both creating it. Only the first caller's context is used.
        if (instance == null) {
            synchronized (InstallSourceChecker.class) {
                if (instance == null) {
                    instance = new InstallSourceChecker(context);
                }
            }
        }
        return instance;
    }
}
