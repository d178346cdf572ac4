// Stand-in for an internal class of the InMobi SDK: keeps the view an ad unit was last bound to.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public final class A0 {
    private A0() {
    }

    public static void b(C0 unit, WeakReference<?> view) {
        unit.view = view;
    }
}
