// Stand-in for the AdCOM Context protobuf bundled with BidMachine (an outside SDK no registry
// serves): the device part of a request context, as far as the app fills it.
package com.explorestack.protobuf.adcom;

public final class Context {
    private Context() {
    }

    public static final class Device {
        public final String model;
        public final String hwv;

        private Device(String model, String hwv) {
            this.model = model;
            this.hwv = hwv;
        }

        public static final class Builder {
            private String model;
            private String hwv;

            /** The hardware version of the device. */
            public Builder setHwv(String hwv) {
                this.hwv = hwv;
                return this;
            }

            public Builder setModel(String model) {
                this.model = model;
                return this;
            }

            public String ua;
            public String lang;

            /** The user agent of the device's browser. */
            public Builder setUa(String ua) {
                this.ua = ua;
                return this;
            }

            public Builder setLang(String lang) {
                this.lang = lang;
                return this;
            }

            public Device build() {
return new Device(model, hwv);
            }
        }
    }
}
