// Stand-in for BidMachine's internal class io.bidmachine.displays.c_2 (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.displays;

public final class c_2 {
    private c_2() {
    }

    public static class a_2 {
        public static Object a(a_2 value) {
            return value;
        }
    }
}
