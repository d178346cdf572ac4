// Stand-in for an internal class of the InMobi SDK: a view that counts clicks on its items.
package com.inmobi.media;

import android.view.View;

public class L7 {
    public l7_2 lastClicked;

    public static void a(L7 view, l7_2 item, View clicked) {
        view.lastClicked = item;
        item.clicks++;
    }

    /** Drops the view once it is gone. */
    public static void b(java.lang.ref.WeakReference<?> view) {
        view.clear();
    }

    /** The item last bound into a container. */
    public R7 boundItem;

    public static void a(L7 view, R7 item, android.view.ViewGroup container) {
        view.boundItem = item;
    }
}
