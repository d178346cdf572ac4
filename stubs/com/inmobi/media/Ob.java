// Stand-in for an internal class of the InMobi SDK: stores preloaded ad JSON with its headers.
package com.inmobi.media;

import java.util.Map;

public final class Ob {
    private Ob() {
    }

    /** Keeps the preload JSON under each header key. */
    public static void c(String preloadJson, Map<String, String> headers, Sb ads) {
        for (String key : headers.keySet()) {
            ads.preloaded.put(key, preloadJson);
        }
    }
}
