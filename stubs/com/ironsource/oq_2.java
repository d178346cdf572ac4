// Stand-in for an internal class of the ironSource SDK: a listener that keeps the last result.
package com.ironsource;

public class oq_2 {
    public rj_2 lastResult;

    public static void c(oq_2 listener, rj_2 result) {
        listener.lastResult = result;
    }
}
