// Stand-in for BidMachine's NativeAdOverlayContainer (an outside SDK no registry serves): the
// layer over a native ad that opens the ad's privacy sheet from its privacy button.
package io.bidmachine.nativead.view;

import android.view.View;

import io.bidmachine.PrivacySheetData;

public class NativeAdOverlayContainer {
    /** The privacy sheet last asked for, and the button it was asked from. */
    public static PrivacySheetData shownData;
    public static View anchorView;

    public static void a(PrivacySheetData data, View view) {
        shownData = data;
        anchorView = view;
    }
}
