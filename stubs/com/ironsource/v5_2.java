// Stand-in for an internal class of the ironSource SDK: makes a setting from a flag.
package com.ironsource;

public class v5_2 {
    public static l6_2 b(v5_2 owner, boolean enabled) {
        return new l6_2(enabled);
    }
}
