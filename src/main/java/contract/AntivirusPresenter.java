/*
 * Declares the calls the antivirus scan screen makes on its presenter: a full scan, then handling
 * of each threat found, whether deleting its file, turning on realtime monitoring, uninstalling,
 * clearing the clipboard or closing the issue.
 */
package contract;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;

import mvp.BasePresenter;

/** What the antivirus scan screen asks of its presenter. */
public interface AntivirusPresenter extends BasePresenter {

    void reportRiskCount(int count);

    /**
     * The flag says whether cloud analysis joins the scan.
     */
    void scanAll(boolean cloudAnalysisEnabled);

    void deleteThreatFile(ThreatData threat);

    void enableRealtimeMonitor(RiskThreatData threat);

    void selectUninstallThreat(RiskThreatData threat);

    void clearClipboard(RiskThreatData threat);

    void checkUninstallResult();

    void onRiskIssueClosed(RiskThreatData threat);

    void notifyThreatUpdated(ThreatData threat);

    void deleteThreatInBackground(ThreatData threat);
}
