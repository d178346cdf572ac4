package mainlisteners;

import billing.PurchaseTracking;
import fancy.optimizer.ui.presenter.MainPresenter;
import license.LicenseManager;
import maincontract.MainView;
import types.Category;

/**
 * The main screen's license check: a license that turned pro is announced on the screen.
 */
public final class LicenseCheckCallback implements PurchaseTracking.UpgradeCallback {
    public final MainPresenter presenter;

    public LicenseCheckCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUpgrade(Category category) {
        MainView view = (MainView) presenter.view;
        if (view != null && LicenseManager.getInstance().isPro()) {
            view.showLicenseUpgradedToast();
        }
    }
}
