package contract;

import android.content.Context;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;

import presenter.BaseView;

import scan.ScanResult;

/**
 * The antivirus scan screen: the four scan rows with their progress, the result list and the
 * actions taken on a threat.
 */
public interface AntivirusView extends BaseView {

    Context getContext();

    void removeThreat(ThreatData threat);

    void applyThreatTheme(int totalThreatCount);

    void startScanAnimation();

    void startProgressAnimation();

    void updateRiskScanProgress(int progress);

    void finishRiskScan(int num);

    void showVirusScanning();

    void updateVirusScanProgress(int progress);

    void finishVirusScan(int num);

    void showMalwareScanning();

    void updateMalwareScanProgress(int progress);

    void setFileScanProgress(int progress);

    void finishMalwareScan(int num);

    void showFileScanning();

    void updateFileScanProgress(int progress);

    void setScanDetails(String details);

    void updateScanPercentage(int percentage);

    void showScanResult(ScanResult scanResult);

    /** The number of threats found so far; the screen's colours follow it. */
    void updateThemeByThreatCount(int threatCount);

    void uninstallThreat(RiskThreatData threat);

    void openDevelopmentSettings();
}
