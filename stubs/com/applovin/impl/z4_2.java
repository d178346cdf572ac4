// Stand-in for an internal class of the AppLovin SDK: a deferred step that counts how often it ran.
package com.applovin.impl;

public class z4_2 {
    public int runs;

    public static void e(z4_2 step) {
        step.runs++;
    }
}
