// Stand-in for the AdCOM Context protobuf bundled with BidMachine (an outside SDK no registry
// serves): the device part of a request context, as far as the app fills it.
package com.explorestack.protobuf.adcom;

public final class Context {
    private Context() {
    }

    public static final class Device {
        public final String model;

        private Device(String model) {
            this.model = model;
        }

        public static final class Builder {
            private String model;

            public Builder setModel(String model) {
                this.model = model;
                return this;
            }

            public Device build() {
                return new Device(model);
            }
        }
    }
}
