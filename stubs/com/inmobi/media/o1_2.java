// Stand-in for an internal class of the InMobi SDK: a deferred step that counts how often it ran.
package com.inmobi.media;

public class o1_2 {
    public int runs;

    public static void a(o1_2 step) {
        step.runs++;
    }

    public android.widget.RelativeLayout container;

    public static void a(o1_2 view, android.widget.RelativeLayout container) {
        view.container = container;
    }
}
