// Stand-in for an internal class of the ironSource SDK: a loader that keeps the last name and result handed to it.
package com.ironsource;

public class q4_2 {
    public String lastName;
    public d_2 lastResult;

    /** A result of the loader. */
    public static class d_2 {
    }
}
