// Stand-in for BidMachine's internal class io.bidmachine.protobuf.sdk.Session (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.protobuf.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Session {
    private Session() {
    }

    public static final class Builder {
        public Context.Builder context;

        public Builder setContext(Context.Builder context) {
            this.context = context;
            return this;
        }
    }

    public static final class Context {
        private Context() {
        }

        public static final class Builder {
            public final List<ContextualData.Builder> data = new ArrayList<>();

            public Builder addData(ContextualData.Builder value) {
                data.add(value);
                return this;
            }
        }
    }
}
