package maincontract;

import presenter.BaseView;

/**
 * The main screen as its presenter sees it.
 */
public interface MainView extends BaseView {
    void showLicenseDowngradedToast();

    void showLicenseUpgradedToast();
}
