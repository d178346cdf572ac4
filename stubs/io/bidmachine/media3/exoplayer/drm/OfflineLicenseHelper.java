// Stand-in for the OfflineLicenseHelper of BidMachine's bundled media3 copy: keeps the session it was last handed.
package io.bidmachine.media3.exoplayer.drm;

public class OfflineLicenseHelper {
    public DrmSession session;
    public ph.q_2 source;
    public license.LicenseRequest lastRequest;

    /** Keeps the license request it was handed. */
    public static void d(OfflineLicenseHelper helper, license.LicenseRequest request) {
        helper.lastRequest = request;
    }

    public static void e(ph.q_2 source, DrmSession session, OfflineLicenseHelper helper) {
        helper.source = source;
        helper.session = session;
    }

    /** Keeps the request handed in with its session. */
    public static void c(license.LicenseRequest request, DrmSession session, OfflineLicenseHelper helper) {
        helper.lastRequest = request;
        helper.session = session;
    }
}
