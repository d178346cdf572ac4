// Stand-in for BidMachine's internal class io.bidmachine.TargetingParams (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;

public final class TargetingParams {
    private TargetingParams() {
    }

    public static void a(App.Builder builder, String[] values) {
    }
}
