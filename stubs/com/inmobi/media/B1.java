// Stand-in for an internal class of the InMobi SDK: an ad unit that keeps the info of the ad it
// loaded.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class B1 {
    public AdMetaInfo loadedInfo;

    public static void x(B1 unit, AdMetaInfo info) {
        unit.loadedInfo = info;
    }
}
