package contract;

import fancy.lib.common.avengine.model.ScanResult;

/** The single-app scan screen: scanning, then the result of the one app. */
public interface AppsScanView extends AppsView {

    void showScanning();

    void showScanResult(ScanResult scanResult);
}
