package contract;

import cleanercontract.MelmeRelPresenterApi;

import fancy.lib.melmerel.model.ScanResult;

import mvp.BasePresenter;

/**
 * What the messenger cleaner's main screen asks its presenter: scan, and clean one result.
 */
public interface WhatsAppCleanerMainContract extends BasePresenter, MelmeRelPresenterApi {
    void startScan();

    void onScanResult(ScanResult result);
}
