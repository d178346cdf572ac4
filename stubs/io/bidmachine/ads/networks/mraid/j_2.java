// Stand-in for BidMachine's internal class io.bidmachine.ads.networks.mraid.j_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.ads.networks.mraid;

import android.content.Context;

import io.bidmachine.rendering.model.PrivacySheetParams;

public final class j_2 {
    private j_2() {
    }

    public static void c(PrivacySheetParams params, Context context) {
    }
}
