/*
 * Result callback for consuming one purchased SKU from the license debug screen: either outcome is
 * shown as a long toast, naming the SKU on success or giving the billing error's message on
 * failure.
 */
package app.license.dialog;

import android.widget.Toast;

import billing.PurchaseRepository;

import billing.BillingException;

import com.welvelix.license.ui.activity.LicenseDebugActivity;

import license.LicenseInfo;

public final class ConsumeResultCallback implements PurchaseRepository.ConsumeCallback {
    public final LicenseDebugActivity activity;
    public final String skuId;

    public ConsumeResultCallback(LicenseDebugActivity licenseDebugActivity, String str) {
        this.activity = licenseDebugActivity;
        // The SKU is kept only to name it in the success toast.
        this.skuId = str;
    }

    @Override
    public final void onSuccess(LicenseInfo licenseInfo) {
        Toast.makeText(activity.getApplicationContext(), "Consume success, skuId: " + skuId, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onError(BillingException billingException) {
        Toast.makeText(activity.getApplicationContext(), "Consume error " + billingException.getMessage(),
                Toast.LENGTH_LONG).show();
    }
}
