// Stand-in for BidMachine's FullScreenAd: passes a privacy sheet request to its listener.
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.PrivacySheetParams;

public class FullScreenAd {
    public static void m(FullScreenAd ad, PrivacySheetParams params, FullScreenAdListener listener) {
        listener.onPrivacySheetRequested(ad, params);
    }

    public static void g(FullScreenAd ad) {
    }

    public static void j(FullScreenAd ad) {
    }

    public static void k(FullScreenAd ad) {
    }

    public static void p(FullScreenAd ad) {
    }
}
