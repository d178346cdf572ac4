// Stand-in for an internal class of the AppLovin SDK: a result (success flag and two values)
// handed to a receiver.
package com.applovin.impl;

public final class g4_2 {
    private g4_2() {
    }

    /** Takes a result. */
    public interface a_2 {
        void onResult(boolean success, Object first, Object second);
    }

    public interface b_2 {
        void a(boolean success, Object first, Object second);
    }

    public static void d(a_2 receiver, boolean success, Object first, Object second) {
        receiver.onResult(success, first, second);
    }
}
