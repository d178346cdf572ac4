// Stand-in for BidMachine's internal class io.bidmachine.rendering.ad.view.AdView; only the members the code calls, which have nothing to do here.
package io.bidmachine.rendering.ad.view;

public class AdView {
    public static void q(AdView view) {
    }
}
