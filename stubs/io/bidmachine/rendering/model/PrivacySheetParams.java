// Stand-in for BidMachine's PrivacySheetParams: what the privacy sheet of an ad shows.
package io.bidmachine.rendering.model;

public class PrivacySheetParams {
    public final String privacyUrl;

    public PrivacySheetParams(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }
}
