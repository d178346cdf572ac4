// Stand-in for BidMachine's internal class io.bidmachine.rendering.internal.view.d_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.rendering.internal.view;

import android.view.View;

public class d_2 {
    public static void a(d_2 listener, View clicked) {
    }

    public static void b(d_2 listener, View clicked) {
    }
}
