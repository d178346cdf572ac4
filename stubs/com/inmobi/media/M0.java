// Stand-in for an internal class of the InMobi SDK: a deferred step that counts how often it ran.
package com.inmobi.media;

public class M0 {
    public int runs;

    public static void a(M0 step) {
        step.runs++;
    }

    public android.app.ApplicationExitInfo lastExit;

    public static void a(M0 step, android.app.ApplicationExitInfo exit) {
        step.lastExit = exit;
    }
}
