// Stand-in for an internal class of the ironSource SDK: holds a deferred step that counts how often it ran.
package com.ironsource;

public class ru_2 {
    public static class b {
        public int runs;

        public static void b(b step) {
            step.runs++;
        }
    }
}
