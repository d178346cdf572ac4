// Stand-in for an internal class of the ironSource SDK: a deferred step that counts how often it ran.
package com.ironsource;

public class bj_2 {
    public int runs;

    public static void e(bj_2 step) {
        step.runs++;
    }
}
