// Stand-in for an internal class of the InMobi SDK: a deferred step that counts how often it ran.
package com.inmobi.media;

public class q1_2 {
    public int runs;

    public static void a(q1_2 task) {
        task.runs++;
    }
}
