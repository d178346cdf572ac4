// Stand-in for an internal class of the Facebook SDK: a deferred step that counts how often it ran.
package com.facebook.appevents;

public class h_2 implements Runnable {
    public static int runs;
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        runs++;
    }
}
