// Stand-in for an internal class of the InMobi SDK: keeps the payloads handed to it.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class H5 {
    public final List<j8_2> payloads = new ArrayList<>();

    public static void a(H5 handler, j8_2 payload) {
        handler.payloads.add(payload);
    }
}
