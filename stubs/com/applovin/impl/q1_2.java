// Stand-in for an internal class of the AppLovin SDK: a deferred step that counts how often it ran.
package com.applovin.impl;

public class q1_2 {
    public int runs;

    public static void A(q1_2 step) {
        step.runs++;
    }

    public static void z(q1_2 step) {
        step.runs++;
    }
}
