// Stand-in for an internal class of the ironSource SDK: a queue of deferred work.
package com.ironsource;

import java.util.ArrayDeque;

public class vl_2 {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public static void c(vl_2 queue, Runnable task) {
        queue.pending.add(task);
    }
}
