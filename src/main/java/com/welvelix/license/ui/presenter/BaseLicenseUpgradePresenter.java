package com.welvelix.license.ui.presenter;

import billing.BillingError;

import contract.LicenseUpgradeContract;

import license.LicenseManager;
import license.LicenseSkuLoadFailureListener;
import licenseui.LicenseUpgradeView;

import logging.Logger2;

import mvp.PresenterBase;

/**
 * Drives a license upgrade screen: loads its products, buys one, and checks the license again.
 * The app is built without Google Play's billing service, so loading and buying fail as the
 * billing service being unavailable, and the license stays as LicenseManager knows it.
 */
public abstract class BaseLicenseUpgradePresenter extends PresenterBase<LicenseUpgradeView> implements LicenseUpgradeContract {
    public static final Logger2 logger = Logger2.forClass(BaseLicenseUpgradePresenter.class);

    @Override
    public void loadSkus(String skuListJson, boolean retry) {
        LicenseUpgradeView view = this.view;
        if (view == null) {
            return;
        }
        if (LicenseManager.getInstance().isPro()) {
            view.showUpgraded();
            return;
        }
        view.showLoadingPrice();
        new LicenseSkuLoadFailureListener(this, retry).onSkuLoadFailed(BillingError.BILLING_UNAVAILABLE);
    }

    @Override
    public void purchaseProduct(Object product) {
        LicenseUpgradeView view = this.view;
        if (view == null || product == null) {
            return;
        }
        logger.error("billing service unavailable, cannot buy " + product, null);
        view.showPayFailed();
    }

    @Override
    public void reload(boolean showResult) {
        LicenseUpgradeView view = this.view;
        if (view == null) {
            return;
        }
        if (showResult) {
            view.showRefreshingLicense();
        }
        boolean pro = LicenseManager.getInstance().isPro();
        if (showResult) {
            view.dismissRefreshingLicense();
        }
        if (pro) {
            view.showUpgraded();
        } else if (showResult) {
            view.showNoProPurchased();
        }
    }
}
