// Stand-in for an internal class of the ironSource SDK: a setting switched on or off.
package com.ironsource;

public class l6_2 {
    public final boolean enabled;

    public l6_2(boolean enabled) {
        this.enabled = enabled;
    }
}
