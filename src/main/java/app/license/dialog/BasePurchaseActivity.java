/*
 * Base screen for buying or upgrading a license, serving as the view its license-upgrade presenter
 * drives. The presenter reports price loading, purchase, restore and license changes, and this
 * class answers with toasts, progress dialogs and error dialogs. onCreate registers the result
 * launcher, lets the subclass draw its views, then requires a non-empty SKU list JSON from the
 * subclass and asks the presenter to load those SKUs. Progress dialogs are keyed by fragment tags,
 * and the matching dismiss methods remove them by the same tags. Both error dialog classes finish
 * the screen when dismissed.
 */
package app.license.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.TaggedCallback2;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import dialogs.PurchaseDialogs;

import failure.PriceLoadFailedReason;
import failure.RestoreFailedReason;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import licensing.LicenseChangeType;

import presenter.PresenterActivity;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;
import contract.LicenseUpgradeContract;
import licenseui.LicenseUpgradeView;

public abstract class BasePurchaseActivity<P extends LicenseUpgradeContract> extends PresenterActivity<P> implements LicenseUpgradeView {
    public static final int DEFAULT_CODE = 0;

    /**
     * Set in onCreate; the paused-license dialog's resume button launches the subscription page
     * through it.
     */
    public ActivityResultLauncher<Intent> purchaseLauncher;

    /**
     * Billing-unavailable dialog that closes the host activity when dismissed; if the fragment has
     * no activity it just returns.
     */
    public static class FinishActivityDialogFragment extends PurchaseDialogs.BillingUnavailableDialogFragment {
        @Override
        public final void onDismissed() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Price-load error dialog that closes the host activity on dismissal in the same way.
     */
    public static class FinishActivityErrorDialogFragment extends PurchaseDialogs.PriceLoadFailedDialogFragment {
        @Override
        public final void onDismissed() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }

    @Override
    public final void showLicenseDowngraded(String str, LicenseChangeType changeType) {
        // Toast duration 1 is Toast.LENGTH_LONG; only a subscription paused back to free also
        // offers the resume dialog.
        Toast.makeText(this, R.string.license_downgraded, 1).show();
        if (changeType == LicenseChangeType.SUBS_TO_FREE_PAUSED) {
            showLicensePausedDialog(str);
        }
    }

    @Override
    public final void showPayFailed() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getApplicationContext(), getString(R.string.pay_failed), 0).show();
    }

    @Override
    public final void showNetworkError() {
        Toast.makeText(getApplicationContext(), getString(R.string.msg_network_error), 1).show();
    }

    @Override
    public final void showAlreadyPurchased() {
        Toast.makeText(this, getString(R.string.dialog_message_already_purchase_iab_license), 1).show();
    }

    @Override
    public final void dismissConfirmingPurchase() {
        PurchaseDialogs.dismissDialog(this, "ConfirmingPurchaseDialogFragment");
    }

    @Override
    public final void showLoadPriceFailed(PriceLoadFailedReason reason) {
        // A missing billing service gets the billing-unavailable dialog; any other price failure
        // gets the error dialog, and both close the screen on dismissal.
        if (reason == PriceLoadFailedReason.BILLING_SERVICE_UNAVAILABLE) {
            new FinishActivityDialogFragment().showSafely(this, "GPBillingUnavailableDialogFragment");
        } else {
            new FinishActivityErrorDialogFragment().showSafely(this, "GPPriceLaidFailedDialogFragment");
        }
    }

    @Override
    public final void showRestoreFailed(RestoreFailedReason reason) {
        // A restore failure closes the screen only when billing is unavailable; other reasons just
        // show a short toast.
        if (reason == RestoreFailedReason.BILLING_SERVICE_UNAVAILABLE) {
            new FinishActivityDialogFragment().showSafely(this, "GPBillingUnavailableDialogFragment");
        } else {
            Toast.makeText(getApplicationContext(), R.string.restore_failed, 0).show();
        }
    }

    @Override
    public final void showPreparingPurchase() {
        // A fragment already under this tag means the dialog is up, so a repeated call does
        // nothing; dismissPreparingPurchase removes it by the same tag.
        if (getSupportFragmentManager().findFragmentByTag("PreparingPurchaseDialogFragment") != null) {
            return;
        }
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(com.ironsource.sdk.mediation.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        // Passed through fragment arguments, which Android keeps when the fragment is recreated.
        bundle.putParcelable("parameter", parameter);
        progressDialogFragment.setArguments(bundle);
        progressDialogFragment.callback = null;
        progressDialogFragment.showSafely(this, "PreparingPurchaseDialogFragment");
    }

    @Override
    public final void showConfirmingPurchase() {
        // Same guard and dialog as showPreparingPurchase, under the tag that
        // dismissConfirmingPurchase looks for.
        if (getSupportFragmentManager().findFragmentByTag("ConfirmingPurchaseDialogFragment") != null) {
            return;
        }
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(com.ironsource.sdk.mediation.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parameter", parameter);
        progressDialogFragment.setArguments(bundle);
        progressDialogFragment.callback = null;
        progressDialogFragment.showSafely(this, "ConfirmingPurchaseDialogFragment");
    }

    @Override
    public String getPurchaseScene() {
        // Example: the extra "settings" gives "default_settings"; a missing or empty extra gives
        // plain "default".
        String stringExtra = getIntent().getStringExtra("purchase_scene");
        if (TextUtils.isEmpty(stringExtra)) {
            return "default";
        }
        return "default_" + stringExtra;
    }

    @Override
    public final void dismissPreparingPurchase() {
        PurchaseDialogs.dismissDialog(this, "PreparingPurchaseDialogFragment");
    }

    @Override
    public final void showLicensePausedDialog(String str) {
        // The dialog cannot be cancelled, so the user has to choose: resume builds a kind-0 click
        // handler carrying the SKU, and cancel only dismisses.
        Dialog dialog = new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.dialog_message_license_paused_to_resume).setPositiveButton(R.string.dialog_button_resume, new DialogClickHandler(0, this, str)).setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, new DismissClickListener()).create();
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    @Override
    public final void showLicenseUpgraded() {
        Toast.makeText(getApplicationContext(), getString(R.string.dialog_message_license_upgraded), 0).show();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Must return a non-empty SKU list JSON; onCreate throws IllegalArgumentException on null or
     * empty.
     */
    public abstract String getSkuListJson();

    /**
     * Called in onCreate after super.onCreate and before the SKUs load.
     */
    public abstract void refreshView();

    @Override
    public final void showNoProPurchased() {
        Toast.makeText(getApplicationContext(), R.string.toast_no_pro_purchased, 0).show();
    }

    @Override
    public final void dismissRefreshingLicense() {
        PurchaseDialogs.dismissDialog(this, "refreshing_license");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered during creation, as the activity result API requires before the activity
        // starts; results go to a TaggedCallback2 built with this activity.
        purchaseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedCallback2(this, 16));
        refreshView();
        String skuListJson = getSkuListJson();
        // Fails fast when the subclass supplies no JSON, before the presenter is asked to load
        // anything.
        if (TextUtils.isEmpty(skuListJson)) {
            throw new IllegalArgumentException("No sku list config json.");
        }
        ((LicenseUpgradePresenter) presenterHolder.getPresenter()).loadSkus(skuListJson, true);
    }

    @Override
    public final void showRefreshingLicense() {
        // Shown under "refreshing_license", the tag dismissRefreshingLicense removes.
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(com.ironsource.sdk.mediation.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parameter", parameter);
        progressDialogFragment.setArguments(bundle);
        progressDialogFragment.callback = null;
        progressDialogFragment.showSafely(this, "refreshing_license");
    }
}
