// Stand-in for BidMachine's internal class io.bidmachine.rendering.internal.view.f_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.rendering.internal.view;

public class f_2 {
    public static void e(f_2 view) {
    }

    public static void f(f_2 view) {
    }
}
