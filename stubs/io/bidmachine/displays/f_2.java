// Stand-in for an internal class of BidMachine's displays (an outside SDK no registry serves):
// the labels collected for an ad display.
package io.bidmachine.displays;

import java.util.ArrayList;
import java.util.List;

import io.bidmachine.LabelData;
import io.bidmachine.PrivacySheetData;

public final class f_2 {
    public final List<LabelData> labels = new ArrayList<>();
    public PrivacySheetData privacySheetData;

    /** Keeps the privacy sheet the display shows. */
    public static void b(f_2 display, PrivacySheetData data) {
        display.privacySheetData = data;
    }

    public static void a(f_2 display, LabelData label) {
        display.labels.add(label);
    }
}
