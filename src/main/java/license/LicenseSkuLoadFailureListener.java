/*
 * Handles a failed SKU price load on a license upgrade screen. It logs the failure and, if the
 * presenter still has a view, sends a failure analytics event and posts a price-load error to the
 * EventBus.
 */
package license;

import com.welvelix.license.ui.presenter.BaseLicenseUpgradePresenter;

import analytics.Analytics;

import billing.BillingError;

import common.EventBus;

import iab.SkuLoadCallback;

import i4.IndexedRunnable;

import licenseui.LicenseUpgradeView;

import pricing.PriceLoadErrorType;

import java.util.HashMap;

public final class LicenseSkuLoadFailureListener implements SkuLoadCallback {
    public final BaseLicenseUpgradePresenter presenter;
    public final boolean shouldRetry;

    public LicenseSkuLoadFailureListener(BaseLicenseUpgradePresenter presenter, boolean shouldRetry) {
        this.presenter = presenter;
        this.shouldRetry = shouldRetry;
    }

    @Override
    public final void onSkuLoadFailed(BillingError cause) {
        BaseLicenseUpgradePresenter.logger.error("load pab iab items sku failed, error " + cause, null);
        LicenseUpgradeView view = (LicenseUpgradeView) presenter.view;
        // Without a view there is no scene to report, so the analytics event and the EventBus post
        // are skipped.
        if (view == null) {
            return;
        }
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", view.getScene());
        params.put("result", "failure");
        analytics.sendEvent("iab_load_price", params);
        // The mapping follows the declaration order of BillingError: the first two constants
        // become BILLING_SERVICE_UNAVAILABLE and every other one becomes OTHER, so reordering that
        // enum changes the result.
        int ordinal = cause.ordinal();
        PriceLoadErrorType error = ordinal != 0 && ordinal != 1 ?
                PriceLoadErrorType.OTHER : PriceLoadErrorType.BILLING_SERVICE_UNAVAILABLE;
        EventBus.post(new IndexedRunnable(28, this, error));
    }
}
