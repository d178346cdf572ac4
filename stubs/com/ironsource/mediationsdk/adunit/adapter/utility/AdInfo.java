// Stand-in for the ironSource SDK's AdInfo: what the SDK reports about an ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
