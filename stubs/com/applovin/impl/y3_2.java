// Stand-in for an internal class of the AppLovin SDK: a deferred step that counts how often it ran.
package com.applovin.impl;

public class y3_2 {
    public int runs;

    public static void m(y3_2 step) {
        step.runs++;
    }

    public static void o(y3_2 step) {
        step.runs++;
    }
}
