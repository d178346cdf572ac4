// Stand-in for an internal class of the ironSource SDK: makes a setting from a flag.
package com.ironsource;

public interface n6_2 {
    l6_2 a(boolean enabled);
}
