// Stand-in for BidMachine's internal class io.bidmachine.f0_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine;

import android.content.Context;

public final class f0_2 {
    private f0_2() {
    }

    public static void b(Context context) {
    }
}
