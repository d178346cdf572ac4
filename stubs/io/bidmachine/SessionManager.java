// Stand-in for BidMachine's SessionManager (BidMachine SDK internals, not served here): keeps the
// start time of the current ad session.
package io.bidmachine;

import android.content.Context;
import android.os.SystemClock;

public final class SessionManager {
    private static long sessionStart;

    /** Starts a new session for the app. */
    public static void b(Context context) {
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static long getSessionStart() {
        return sessionStart;
    }
}
