// Stand-in for BidMachine's Waterfall protobuf: the estimated price of a waterfall result.
package io.bidmachine.protobuf;

public final class Waterfall {
    private Waterfall() {
    }

    public static final class Result {
        private Result() {
        }

        public static final class EstimatedPrice {
            public final double value;

            public EstimatedPrice(double value) {
                this.value = value;
            }
        }
    }
}
