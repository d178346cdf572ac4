// Stand-in for the DRM license request of BidMachine's bundled media3 (an outside SDK no registry
// serves): the request's data and the server url.
package license;

public class LicenseRequest {
    public final byte[] data;
    public final String licenseServerUrl;

    public LicenseRequest(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
