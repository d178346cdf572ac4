// Stand-in for an internal class of BidMachine's displays (an outside SDK no registry serves):
// the labels collected for an ad display.
package io.bidmachine.displays;

import java.util.ArrayList;
import java.util.List;

import io.bidmachine.LabelData;

public final class f_2 {
    public final List<LabelData> labels = new ArrayList<>();

    public static void a(f_2 display, LabelData label) {
        display.labels.add(label);
    }
}
