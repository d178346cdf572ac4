// Stand-in for an internal class of BidMachine (an outside SDK no registry serves): ends an ad
// process that failed.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class j_2 {
    private j_2() {
    }

    public static void a(j_2 process) {
    }

    public static final class d_2 {
        private d_2() {
        }

        /** The process failed with the error: it is closed. */
        public static void i(BMError error, AdProcessCallback callback) {
            callback.processClosed();
        }

        public static Object l(BMError error) {
            return error;
        }

        public static Object f(BMError error) {
            return error;
        }
    }
}
