// Stand-in for an internal class of the InMobi SDK: a deferred step that counts how often it ran.
package com.inmobi.media;

public class b_2 {
    public int runs;

    public static void b(b_2 step) {
        step.runs++;
    }
}
