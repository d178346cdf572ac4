// Stand-in for BidMachine's internal class io.bidmachine.media3.common.util.Util; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.common.util;

public final class Util {
    public static void e(ph.q_2 target, ph.m_2 argument) {
    }

    /** Runs the callback for the request. */
    public static void b(license.LicenseRequest request, Runnable callback, Object payload) {
        callback.run();
    }
}
