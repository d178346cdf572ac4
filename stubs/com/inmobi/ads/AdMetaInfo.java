// Stand-in for the InMobi SDK's AdMetaInfo: what the SDK reports about a loaded ad.
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeId;
    public final double bid;

    public AdMetaInfo(String creativeId, double bid) {
        this.creativeId = creativeId;
        this.bid = bid;
    }
}
