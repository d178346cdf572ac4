// Stand-in for an internal class of the InMobi SDK: empties a list of pending items.
package com.inmobi.media;

import java.util.List;

public final class s2_2 {
    private s2_2() {
    }

    public static void a(List<?> pending) {
        pending.clear();
    }
}
