// Stand-in for an internal class of the ironSource SDK: an ad unit that keeps its last ad.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class gl_2 {
    public LevelPlayAdInfo lastAd;

    public static void m(gl_2 unit, LevelPlayAdInfo info) {
        unit.lastAd = info;
    }

    public String lastPlacement;

    public static void z(gl_2 unit, android.app.Activity activity, String placement) {
        unit.lastPlacement = placement;
    }

    public int runs;

    public static void i(gl_2 unit) {
        unit.runs++;
    }

    public static void w(gl_2 unit, LevelPlayAdInfo info) {
        unit.lastAd = info;
    }

    /** The error of the last failed load. */
    public com.unity3d.mediation.LevelPlayAdError lastError;

    public static void x(gl_2 unit, com.unity3d.mediation.LevelPlayAdError error, LevelPlayAdInfo info) {
        unit.lastError = error;
    }
}
