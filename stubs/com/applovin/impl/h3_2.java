// Stand-in for an internal class of the AppLovin SDK: a function from one value to another.
package com.applovin.impl;

public final class h3_2 {
    private h3_2() {
    }

    public interface a_2 {
        Object a(Object arg);
    }
}
