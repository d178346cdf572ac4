// Stand-in for BidMachine's internal class io.bidmachine.BidMachine (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine;

public final class BidMachine {
    private BidMachine() {
    }

    public static Object f(Boolean value) {
        return value;
    }

    public static Object c(Boolean value) {
        return value;
    }
}
