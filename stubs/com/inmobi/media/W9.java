// Stand-in for an internal class of the InMobi SDK: hands a store request to the callback waiting for it.
package com.inmobi.media;

public final class W9 {
    public static void a(Object callback, ca_2 request) {
        request.lastCallback = callback;
    }
}
