// Stand-in for BidMachine's ContextualData protobuf (an outside SDK no registry serves): the ad
// kinds and impression data a request reports.
package io.bidmachine.protobuf.sdk;

import java.util.ArrayList;
import java.util.List;

public final class ContextualData {
    private ContextualData() {
    }

    public static final class Builder {
        public final List<String> adTypes = new ArrayList<>();
        public ImpressionData.Builder data;

        /** The impression data the request reports. */
        public Builder setData(ImpressionData.Builder data) {
            this.data = data;
            return this;
        }

        public Builder addAdType(String adType) {
            adTypes.add(adType);
            return this;
        }
    }

    public static final class ImpressionData {
        private ImpressionData() {
        }

        public static final class Builder {
            public final List<Object> values = new ArrayList<>();
            public Float imwp;

            public Builder setImwp(Float imwp) {
                this.imwp = imwp;
                return this;
            }

            public Builder addValue(Object value) {
                values.add(value);
                return this;
            }
        }
    }
}
