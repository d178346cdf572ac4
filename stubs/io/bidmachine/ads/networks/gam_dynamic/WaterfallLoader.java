// Stand-in for BidMachine's WaterfallLoader (an outside SDK no registry serves): the ad units of a
// waterfall, tried in order.
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.ArrayList;
import java.util.List;

public class WaterfallLoader {
    public final List<Object> adUnits = new ArrayList<>();

    /** The number of ad units in the waterfall. */
    public static Object f(WaterfallLoader loader) {
        return loader.adUnits.size();
    }

    /** The ad units still to try. */
    public static Object d(WaterfallLoader loader) {
        return new ArrayList<>(loader.adUnits);
    }

    public static Object a(WaterfallLoader loader) {
        return loader;
    }

    public static Object e(WaterfallLoader loader) {
        return loader;
    }
}
