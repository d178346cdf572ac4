// Stand-in for Firebase Performance's SessionManager: keeps the current performance session.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public PerfSession perfSession;
    public Context appContext;

    /** Starts collecting for the session: it becomes the current one. */
    public static void b(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context.getApplicationContext();
        manager.perfSession = session;
    }
}
