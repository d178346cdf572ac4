// Stand-in for BidMachine's internal class io.bidmachine.rendering.internal.view.privacy.b_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

public class b_2 {
    public static void c(b_2 listener, View clicked) {
    }
}
