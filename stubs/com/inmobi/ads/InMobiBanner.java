// Stand-in for the InMobi SDK's InMobiBanner: runs a step handed to it and counts them.
package com.inmobi.ads;

import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    public int steps;

    public static void a(InMobiBanner banner, Function0<?> step) {
        banner.steps++;
        step.invoke();
    }
}
