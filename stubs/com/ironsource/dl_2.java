// Stand-in for an internal class of the ironSource SDK: an ad unit that keeps its last ad and last message.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class dl_2 {
    public LevelPlayAdInfo lastAd;
    public String lastMessage;

    public static void p(dl_2 unit, String message) {
        unit.lastMessage = message;
    }

    public static void n(dl_2 unit, LevelPlayAdInfo info) {
        unit.lastAd = info;
    }

    public int runs;

    public static void s(dl_2 unit) {
        unit.runs++;
    }

    public static void q(dl_2 unit, LevelPlayAdInfo info) {
        unit.lastAd = info;
    }

    public static void r(dl_2 unit, LevelPlayAdInfo info) {
        unit.lastAd = info;
    }
}
