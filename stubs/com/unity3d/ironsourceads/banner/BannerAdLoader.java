// Stand-in for the Unity Ads / LevelPlay SDK's BannerAdLoader: loads banners.
package com.unity3d.ironsourceads.banner;

import com.ironsource.bm_2;

public final class BannerAdLoader {
    public static void b(bm_2 banner) {
        banner.loads++;
    }
}
