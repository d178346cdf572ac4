// Stand-in for an internal class of the InMobi SDK: keeps the action handed to it to run later on.
package com.inmobi.media;

public final class P {
    public static Object lastAction;

    private P() {
    }

    public static synchronized void b(Object action) {
        lastAction = action;
    }
}
