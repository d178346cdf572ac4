// Stand-in for BidMachine's FullScreenAdListener.
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.PrivacySheetParams;

public interface FullScreenAdListener {
    void onPrivacySheetRequested(FullScreenAd ad, PrivacySheetParams params);
}
