// Stand-in for an internal class of BidMachine (an outside SDK no registry serves): fills the
// contextual data of a request.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public final class m1_2 {
    private m1_2() {
    }

    public static void b(ContextualData.Builder builder, AdsType adsType) {
        builder.addAdType(adsType.name());
    }

    public static void c(ContextualData.ImpressionData.Builder builder, Object value) {
        builder.addValue(value);
    }

    public static void a(ContextualData.ImpressionData.Builder builder, Object value) {
        builder.addValue(value);
    }
}
