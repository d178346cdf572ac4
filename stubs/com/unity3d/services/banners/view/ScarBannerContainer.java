// Stand-in for Unity Ads' ScarBannerContainer (the SDK is not served): the view a SCAR banner is
// shown in. Only the members the app calls.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public boolean loaded;

    /** The banner in the container finished loading. */
    public static void a(ScarBannerContainer container) {
        container.loaded = true;
    }
}
