// Stand-in for an internal class of the InMobi SDK: a deferred step that counts how often it ran.
package com.inmobi.media;

public class w1 {
    public int runs;

    public static void c(w1 task) {
        task.runs++;
    }

    public static void e(w1 task) {
        task.runs++;
    }
}
