// Stand-in for an internal class of the ironSource SDK: hands a name and result to a loader.
package com.ironsource;

public final class q4_2$c {
    private q4_2$c() {
    }

    public static void b(q4_2 loader, String name, q4_2.d_2 result) {
        loader.lastName = name;
        loader.lastResult = result;
    }
}
