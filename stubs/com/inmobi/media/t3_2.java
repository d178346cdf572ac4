// Stand-in for an internal class of the InMobi SDK: keeps the last parameters it was handed.
package com.inmobi.media;

import android.content.Context;

import java.util.Map;

public final class t3_2 {
    public static Map<?, ?> lastParams;

    private t3_2() {
    }

    public static synchronized void a(Map<?, ?> params, Context context) {
        lastParams = params;
    }
}
