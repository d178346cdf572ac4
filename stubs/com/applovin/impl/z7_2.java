// Stand-in for an internal class of the AppLovin SDK: a deferred step on the SDK instance.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;

public final class z7_2 {
    private z7_2() {
    }

    public static void e(j_2 sdk) {
        sdk.runs++;
    }
}
