// Stand-in for an internal class of the AppLovin SDK: a deferred step that counts how often it ran.
package com.applovin.impl.sdk;

public class b_2 {
    public int runs;

    public static void a(b_2 step) {
        step.runs++;
    }
}
