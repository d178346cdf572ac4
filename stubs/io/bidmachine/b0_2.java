// Stand-in for BidMachine's internal class io.bidmachine.b0_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine;

import android.content.Context;

public final class b0_2 {
    private b0_2() {
    }

    public static void a(Context context) {
    }
}
