// Stand-in for Firebase Performance's GaugeManager: keeps the session and app state its gauges were last logged for.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    public String sessionId;
    public rj.d_2 appState;

    public static void d(GaugeManager manager, String sessionId, rj.d_2 appState) {
        manager.sessionId = sessionId;
        manager.appState = appState;
    }
}
