// Stand-in for an internal class of the InMobi SDK: a deferred step that counts how often it ran.
package com.inmobi.media;

public class C0 {
    public int runs;
    public java.lang.ref.WeakReference<?> view;

    public static void d(C0 step) {
        step.runs++;
    }

    public Ba lastAd;

    public static void c(C0 unit, Ba ad) {
        unit.lastAd = ad;
    }

    public Yb lastEvent;

    public static void a(C0 unit, Yb event) {
        unit.lastEvent = event;
    }
}
