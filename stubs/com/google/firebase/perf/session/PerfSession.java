// Stand-in for Firebase Performance's PerfSession: one performance session and its id.
package com.google.firebase.perf.session;

public class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
