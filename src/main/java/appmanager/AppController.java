/*
 * Keeps a single controller for the process, built on first use with double-checked locking over a
 * volatile field, and holding only the application context.
 */
package appmanager;

import android.content.Context;

/** The app manager's single controller; it keeps the application context. */
public final class AppController {
    private static volatile AppController instance;

    public final Context appContext;

    private AppController(Context context) {
        // Reducing the context to the application context keeps the long-lived singleton from
        // holding an activity.
        appContext = context.getApplicationContext();
    }

    public static AppController getInstance(Context context) {
        if (instance == null) {
            synchronized (AppController.class) {
                if (instance == null) {
                    instance = new AppController(context);
                }
            }
        }
        return instance;
    }
}
