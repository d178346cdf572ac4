// Stand-in for an internal class of the InMobi SDK: a deferred step that counts how often it ran.
package com.inmobi.media;

public class M5 {
    public int runs;

    public static void a(M5 step) {
        step.runs++;
    }
}
