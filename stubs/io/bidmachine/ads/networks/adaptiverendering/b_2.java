// Stand-in for BidMachine's internal class io.bidmachine.ads.networks.adaptiverendering.b_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;

import io.bidmachine.rendering.model.PrivacySheetParams;

public final class b_2 {
    private b_2() {
    }

    public static void a(PrivacySheetParams params, Context context) {
    }
}
