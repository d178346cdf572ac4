// Stand-in for an internal class of the Facebook SDK: holds a deferred step that counts how often it ran.
package com.facebook.internal;

public class p_2 {
    public static class b_2 {
        public int runs;

        public void a() {
            runs++;
        }

        public int successes;

        public void onSuccess() {
            successes++;
        }
    }
}
