// Stand-in for an internal class of the InMobi SDK: sends tracking urls.
package com.inmobi.media;

import java.util.Map;

public final class f2_2 {
    /** Counts the attempt and tells the callback; the stand-in has no network and sends nothing. */
    public static void a(String url, Map headers, boolean retry, L4 request, J1 callback) {
        if (request != null) {
            request.attempts++;
        }
        if (callback != null) {
            callback.a(url, false);
        }
    }
}
