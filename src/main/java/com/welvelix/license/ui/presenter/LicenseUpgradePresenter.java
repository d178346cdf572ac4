package com.welvelix.license.ui.presenter;

/**
 * The presenter of the license upgrade screens.
 */
public class LicenseUpgradePresenter extends BaseLicenseUpgradePresenter {
}
