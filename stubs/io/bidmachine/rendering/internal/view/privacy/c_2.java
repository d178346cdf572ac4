// Stand-in for BidMachine's internal class io.bidmachine.rendering.internal.view.privacy.c_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

public class c_2 {
    public static void d(c_2 listener, View clicked) {
    }

    public static void c(c_2 listener, View clicked) {
    }
}
