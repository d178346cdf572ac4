// Stand-in for BidMachine's App protobuf (an outside SDK no registry serves): the app part of a
// request, as far as the app fills it.
package io.bidmachine.protobuf.sdk;

public final class App {
    private App() {
    }

    public static final class Builder {
        public String storecat;

        /** The app's store category. */
        public Builder setStorecat(String storecat) {
            this.storecat = storecat;
            return this;
        }
    }
}
