package contract;

import mvp.BasePresenter;

/**
 * What a license upgrade screen asks of its presenter.
 */
public interface LicenseUpgradeContract extends BasePresenter {

    /** Loads the products named by the sku config json; the view shows them or the failure. */
    void loadSkus(String skuListJson, boolean retry);

    /** Buys the product; the view is told how it went. */
    void purchaseProduct(Object product);

    /** Checks the license again, telling the view when asked to. */
    void reload(boolean showResult);
}
