// Stand-in for BidMachine's internal class io.bidmachine.rendering.ad.view.AdView; only the members the code calls, which have nothing to do here.
package io.bidmachine.rendering.ad.view;

public class AdView {
    public io.bidmachine.rendering.model.Error lastError;

    /** The view reported an error. */
    public static void r(AdView view, io.bidmachine.rendering.model.Error error) {
        view.lastError = error;
    }

    public static void l(AdView view) {
    }

    public static void q(AdView view) {
    }
}
