/*
 * Stores one integer junk clean state in the junk_clean preferences through a process-wide
 * singleton.
 */
package state;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers the junk clean state (0 when junk was just cleaned) across screens. */
public final class StateManager {
    /**
     * Volatile together with the double check below, so only one instance is built and other
     * threads see it fully made.
     */
    private static volatile StateManager instance;

    public final Context appContext;

    private StateManager(Context context) {
        // The application context is kept, so the singleton holds on to no screen; only the first
        // caller's context is used.
        appContext = context.getApplicationContext();
    }

    public static StateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StateManager.class) {
                if (instance == null) {
                    instance = new StateManager(context);
                }
            }
        }
        return instance;
    }

    public final void setState(int state) {
        SharedPreferences prefs = appContext.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        prefs.edit().putInt("junk_state", state).apply();
    }

    /**
     * Reads 0 when nothing was stored yet.
     */
    public final int getState() {
        return appContext.getSharedPreferences("junk_clean", Context.MODE_PRIVATE).getInt("junk_state", 0);
    }
}
