// Stand-in for an internal class of the ironSource SDK: a lifecycle step that counts how often it ran.
package com.ironsource.lifecycle;

public class b_2 {
    public int runs;

    public static void e(b_2 step) {
        step.runs++;
    }

    public static void c(b_2 step) {
        step.runs++;
    }
}
