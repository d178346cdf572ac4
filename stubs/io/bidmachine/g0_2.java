// Stand-in for an internal class of the BidMachine SDK: a lazily read value.
package io.bidmachine;

public final class g0_2 {
    private g0_2() {
    }

    public static Object b(String value) {
        return value;
    }

    public static Object c(BidToken token) {
        return token.value;
    }
}
