// Stand-in for an internal class of the ironSource SDK: a listener that keeps the last event.
package com.ironsource;

public class ol_2 {
    public ql_2 lastEvent;

    public static void j(ol_2 listener, ql_2 event) {
        listener.lastEvent = event;
    }

    public int runs;

    public static void f(ol_2 listener) {
        listener.runs++;
    }
}
