// Stand-in for an internal class of the ironSource SDK: an ad unit that keeps its last ad.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class gl_2 {
    public LevelPlayAdInfo lastAd;

    public static void m(gl_2 unit, LevelPlayAdInfo info) {
        unit.lastAd = info;
    }
}
