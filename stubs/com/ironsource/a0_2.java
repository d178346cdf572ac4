// Stand-in for an internal class of the ironSource SDK: a load started for a request.
package com.ironsource;

public class a0_2 {
    public final b0_2 request;
    public final h0_2 listener;

    public a0_2(b0_2 request, h0_2 listener) {
        this.request = request;
        this.listener = listener;
    }

    public int runs;

    public static void f(a0_2 load) {
        load.runs++;
    }
}
