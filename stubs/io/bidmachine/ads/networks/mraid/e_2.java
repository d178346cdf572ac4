// Stand-in for BidMachine's internal class io.bidmachine.ads.networks.mraid.e_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.ads.networks.mraid;

import android.content.Context;

import io.bidmachine.rendering.model.PrivacySheetParams;

public final class e_2 {
    private e_2() {
    }

    public static void d(PrivacySheetParams params, Context context) {
    }
}
