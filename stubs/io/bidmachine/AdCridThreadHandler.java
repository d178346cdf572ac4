// Stand-in for BidMachine's internal class io.bidmachine.AdCridThreadHandler; only the members the code calls, which have nothing to do here.
package io.bidmachine;

public class AdCridThreadHandler {
    public static void a(AdCridThreadHandler handler) {
    }
}
