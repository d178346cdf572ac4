// Stand-in for an internal class of the InMobi SDK: an ad unit that keeps the info of its last loaded ad and whether it is muted.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class d8_2 {
    public AdMetaInfo loaded;
    public boolean muted;

    public static void y(d8_2 unit, AdMetaInfo info) {
        unit.loaded = info;
    }

    public static void C(d8_2 unit, boolean muted) {
        unit.muted = muted;
    }

    public int runs;

    public static void z(d8_2 unit) {
        unit.runs++;
    }

    public static void A(d8_2 unit) {
        unit.runs++;
    }
}
