// Stand-in for an internal class of the InMobi SDK: an ad unit that keeps the info of its last loaded and last shown ad.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class y5_2 {
    public AdMetaInfo loaded;
    public AdMetaInfo shown;

    public static void y(y5_2 unit, AdMetaInfo info) {
        unit.loaded = info;
    }

    public static void A(y5_2 unit, AdMetaInfo info) {
        unit.shown = info;
    }
}
