package license;

import android.content.Context;

/**
 * Checks the app's license against its purchases.
 */
public final class LicenseChecker {
    public final Context context;

    public LicenseChecker(Context context) {
        this.context = context;
    }

    /**
     * Reports an upgrade only when a valid license of the request's SKU group is saved; an
     * unlicensed app stays unlicensed.
     */
    public void checkLicense(SkuRequest request, billing.PurchaseTracking.UpgradeCallback callback) {
        if (LicenseManager.getInstance().isLicensed(request.skuGroup) && callback != null) {
            callback.onUpgrade(types.Category.MISC);
        }
    }
}
