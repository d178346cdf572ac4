package app.handlers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancy.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.SuggestOneSaleActivity;
import fancy.lib.main.ui.view.SideMessageCard;

/**
 * Click handler chosen by kind: 10 toggles the antivirus agreement box, 16 asks to back up the
 * selected apps, 23 buys the selected product, 27 asks before leaving the one-time offer, 28 opens the premium side message; every other
 * kind closes its activity (title bar back buttons, close and OK buttons).
 */
public final class SecurityQuestionBackListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SecurityQuestionBackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 10: {
                // The box and its text both toggle; continuing needs the box checked.
                AntivirusAgreementActivity activity = (AntivirusAgreementActivity) this.target;
                boolean checked = !activity.checkBox.isChecked();
                activity.checkBox.setChecked(checked);
                activity.continueButton.setEnabled(checked);
                return;
            }
            case 16: {
                AppManagerActivity activity = (AppManagerActivity) this.target;
                Bundle args = new Bundle();
                args.putInt("BACKUP_APPS_COUNT", activity.selectedApps.size());
                AppManagerActivity.BackupConfirmDialogFragment dialog = new AppManagerActivity.BackupConfirmDialogFragment();
                dialog.setArguments(args);
                dialog.showSafely(activity, "BackupConfirmDialogFragment");
                return;
            }
            case 23: {
                // With no product selected the click does nothing.
                AppLicenseUpgradeActivity activity = (AppLicenseUpgradeActivity) this.target;
                if (activity.selectedProduct != null) {
                    ((LicenseUpgradePresenter) activity.presenterHolder.getPresenter()).purchaseProduct(activity.selectedProduct);
                }
                return;
            }
            case 27:
                // The one-time offer's close button asks before the offer is given up.
                new SuggestOneSaleActivity.ExitOfferDialog().showSafely((SuggestOneSaleActivity) this.target, "ExitOfferDialog");
                return;
            case 28: {
                SideMessageCard card = (SideMessageCard) this.target;
                if (card.actionListener != null) {
                    card.actionListener.onClick();
                }
                return;
            }
            default:
                ((Activity) this.target).finish();
                return;
        }
    }
}
