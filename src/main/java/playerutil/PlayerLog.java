/*
 * Sends an error message and its throwable to the Android log under the given tag.
 */
package playerutil;

import android.util.Log;

/** The player's log. */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
