package contract;

import cleanercontract.MelmeRelPresenterApi;

import cleanermodel.CleanerItem;

import fancy.lib.melmerel.model.ScanResult;

import mvp.BasePresenter;

/**
 * What the messenger cleaner's main screen asks its presenter: scan, and clean one result.
 */
public interface WhatsAppCleanerMainContract extends BasePresenter, MelmeRelPresenterApi {
    void startScan();

    void onScanResult(ScanResult result);

    /** A row was chosen: its files are cleaned. */
    @Override
    default void selectItem(CleanerItem item) {
        onScanResult(item.result);
    }
}
