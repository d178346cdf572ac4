// Stand-in for an internal class of the Facebook SDK: the logger; c is its tag.
package com.facebook.internal;

public final class w_2 {
    public static final String c = "Logger";

    private w_2() {
    }
}
