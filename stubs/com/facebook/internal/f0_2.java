// Stand-in for the Facebook SDK's internal utility: whether the SDK runs in a data-processing
// restricted mode.
package com.facebook.internal;

public final class f0_2 {
    public static boolean restricted;

    private f0_2() {
    }

    public static boolean x() {
        return restricted;
    }
}
