// Stand-in for an internal class of the InMobi SDK: hands event parameters to a tracker.
package com.inmobi.media;

import java.util.Map;

public final class R5 {
    private R5() {
    }

    public static void a(Map<?, ?> params, N5 tracker) {
        tracker.lastParams = params;
    }
}
