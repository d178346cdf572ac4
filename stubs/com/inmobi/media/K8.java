// Stand-in for an internal class of the InMobi SDK: keeps the last pair handed to it.
package com.inmobi.media;

public final class K8 {
    public static Y7 lastSource;
    public static b8_2 lastValue;

    private K8() {
    }

    public static synchronized void a(Y7 source, b8_2 value) {
        lastSource = source;
        lastValue = value;
    }
}
