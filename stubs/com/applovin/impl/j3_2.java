// Stand-in for an internal class of the AppLovin SDK: the larger of two times.
package com.applovin.impl;

public final class j3_2 {
    private j3_2() {
    }

    public static Object b(Long first, Long second) {
        return Math.max(first, second);
    }
}
