package licenseui;

import android.content.Context;

import java.util.List;

import billing.ProductItem;
import billing.PurchaseInfo;
import billing.Sku;
import billing.SkuSelection;
import failure.PriceLoadFailedReason;
import failure.RestoreFailedReason;
import licensing.LicenseChangeType;
import product.ProductList;

/**
 * The screen a license upgrade presenter drives: loading the prices, showing the products, and
 * each step of a purchase and of a license refresh. The screens name some steps differently; the
 * default methods pass each step on to its other names, so a screen overrides the name it uses.
 */
public interface LicenseUpgradeView {
    Context getContext();

    String getPurchaseScene();

    default String getScene() {
        return getPurchaseScene();
    }

    default String getSource() {
        return getScreenName();
    }

    default String getScreenName() {
        return null;
    }

    default void showLoadingPrice() {
        showLoading();
    }

    default void showLoading() {
        showLoadingView();
    }

    default void showLoadingView() {
    }

    default void hideLoadingPrice() {
        hideLoading();
    }

    default void hideLoading() {
        showPriceView();
    }

    default void showPriceView() {
    }

    default void showProductItems(List<ProductItem> items, PurchaseInfo purchaseInfo) {
    }

    default void showProductItems(List<ProductItem> items, SkuSelection selection) {
    }

    default void showSkuList(List<Sku> skus, SkuSelection selection) {
    }

    default void bindProducts(List<ProductItem> items, ProductList productList) {
    }

    void showLicenseUpgraded();

    default void showUpgraded() {
        showUpgradedState();
    }

    default void showUpgradedState() {
        showLicenseUpgraded();
    }

    void showLicenseDowngraded(String skuId, LicenseChangeType changeType);

    void showLicensePausedDialog(String skuId);

    void showNoProPurchased();

    void showAlreadyPurchased();

    void showPayFailed();

    void showNetworkError();

    void showLoadPriceFailed(PriceLoadFailedReason reason);

    void showRestoreFailed(RestoreFailedReason reason);

    void showPreparingPurchase();

    void dismissPreparingPurchase();

    void showConfirmingPurchase();

    void dismissConfirmingPurchase();

    void showRefreshingLicense();

    void dismissRefreshingLicense();
}
