// Stand-in for an internal class of the ironSource SDK: a deferred step that counts how often it ran.
package com.ironsource;

public class ev_2 {
    public int runs;

    public static void f(ev_2 step) {
        step.runs++;
    }

    public static void e(ev_2 step) {
        step.runs++;
    }

    public gp_2 lastEvent;

    public static void d(ev_2 unit, gp_2 event) {
        unit.lastEvent = event;
    }
}
