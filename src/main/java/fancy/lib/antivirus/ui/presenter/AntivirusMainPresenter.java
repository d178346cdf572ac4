/*
 * Drives the antivirus main screen. scanAll creates a VirusScanner with a ScanOptions listener and
 * starts a MultiTask on a new thread. ScanOptions turns scan phases into view animations and a
 * percentage from ProgressCalculator, and when the scan finishes it sorts the results into risk,
 * virus, malware and safe groups. The other methods each act on one threat (deleting a file,
 * enabling the realtime monitor, clearing the clipboard, uninstalling) and take it off the view's
 * list. pendingUninstall holds the uninstall choice until checkUninstallResult checks whether the
 * package is gone.
 */
package fancy.lib.antivirus.ui.presenter;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.actions.ActionRunnable2;
import app.clipboard.ClipboardMonitor;
import app.task2.MultiTask;

import antivirus.AntivirusManager;
import antivirus.ProgressCalculator;
import antivirus.VirusScanner;

import logging.Logger2;

import fancy.lib.antivirus.model.AppVirusRiskThreatData;
import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.SafetyThreatData;
import fancy.lib.antivirus.model.ThreatData;
import fancy.lib.antivirus.model.VirusRiskThreatData;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.File;

import contract.AntivirusPresenter;
import contract.AntivirusView;

import model.ScanResult2;

import mvp.PresenterBase;

import engine.ScanEngine;

import scan.ScanResult;

import utils.ScreenUtils;

public class AntivirusMainPresenter extends PresenterBase<AntivirusView> implements AntivirusPresenter {
    public static final Logger2 LOG = Logger2.forClass(AntivirusMainPresenter.class);
    /**
     * Set in selectUninstallThreat and not reset after the check, so each later check re-tests the
     * same package.
     */
    public ThreatData pendingUninstall;

    /**
     * The running scanner; onDestroy stops it through its cancel flag and engine worker.
     */
    public VirusScanner scanTask;

    /**
     * Listener for one scan run; every callback re-reads owner.view and does nothing once the view
     * is gone.
     */
    public final class ScanOptions implements VirusScanner.Listener {
        public final AntivirusMainPresenter owner = AntivirusMainPresenter.this;
        /**
         * Turns a task index and a value into the overall percentage; it is built with the
         * cloud-analysis flag.
         */
        public final ProgressCalculator option;

        public ScanOptions(boolean cloudAnalysisEnabled) {
            option = new ProgressCalculator(cloudAnalysisEnabled);
        }

        @Override
        public final void onScanStarted() {
            AntivirusView view = owner.view;
            if (view != null) {
                view.startScanAnimation();
                view.startProgressAnimation();
            }
        }

        @Override
        public final void onAppScanStarted(int riskCount) {
            AntivirusView view = owner.view;
            if (view != null) {
                view.finishRiskScan(riskCount);
                // Reports task index 1 at value 100 when app scanning begins.
                view.updateScanPercentage(option.computeProgress(1, 100));
                view.showVirusScanning();
            }
        }

        @Override
        public final void onScanProgress(int taskIndex, int value, int threatCount, String details) {
            AntivirusView view = owner.view;
            if (view == null) {
                return;
            }
            view.updateScanPercentage(option.computeProgress(taskIndex, value));
            // Index 2 updates the virus progress count; every other index updates the file
            // progress count.
            if (taskIndex == 2) {
                view.updateVirusScanProgress(threatCount);
            } else {
                view.updateFileScanProgress(threatCount);
            }
            view.setScanDetails(details);
        }

        @Override
        public final void onFileScanStarted(int appThreatCount) {
            AntivirusView view = owner.view;
            if (view != null) {
                view.finishVirusScan(appThreatCount);
                // Task index 3 at value 100 marks the switch to file scanning.
                view.updateScanPercentage(option.computeProgress(3, 100));
                view.showFileScanning();
            }
        }

        /**
         * Apps the engine flagged become virus threats, flagged files malware threats; the safe
         * apps are listed with the checks that passed.
         */
        @Override
        public final void onScanFinished(ScanResult2 result) {
            AntivirusView view = owner.view;
            if (view == null) {
                return;
            }
            Context context = view.getContext();
            ScanResult shown = new ScanResult();
            int appThreats = 0;
            // riskList items are cast to RiskThreatData as they are, so an item of any other type
            // throws ClassCastException.
            for (Object item : result.riskList) {
                shown.riskThreats.add((RiskThreatData) item);
            }
            for (Object item : result.threatList) {
                fancy.lib.common.avengine.model.ScanResult found = (fancy.lib.common.avengine.model.ScanResult) item;
                if (found.isApp) {
                    appThreats++;
                    // App threats are shown under the app label looked up from the package name.
                    shown.virusThreats.add(new AppVirusRiskThreatData(found.packageName, ScreenUtils.getAppName(context, found.packageName), found.virusName));
                } else {
                    // The displayed name is the last segment of the path, so
                    // /sdcard/Download/a.apk gives a.apk; the engine score and virus name are
                    // passed through unchanged.
                    VirusRiskThreatData file = new VirusRiskThreatData(found.score, found.path, new File(found.path).getName(), 3, found.virusName);
                    file.packageName = null;
                    shown.malwareThreats.add(file);
                }
            }
            // Ready-made SafetyThreatData items are kept. Other items are cast to the engine
            // ScanResult, and only app results are listed, so safe results that are not apps are
            // dropped.
            for (Object item : result.safeList) {
                if (item instanceof SafetyThreatData) {
                    shown.safetyThreats.add((SafetyThreatData) item);
                } else if (((fancy.lib.common.avengine.model.ScanResult) item).isApp) {
                    String packageName = ((fancy.lib.common.avengine.model.ScanResult) item).packageName;
                    shown.safetyThreats.add(new SafetyThreatData(ScreenUtils.getAppName(context, packageName), context.getString(R.string.text_no_virus_threat_found), R.drawable.ic_vector_no_viruses_detected, 4));
                }
            }
            // For example, 2 flagged apps and 3 flagged files give finishVirusScan(2) and
            // finishMalwareScan(3). Malware scanning is shown and finished at once, and then the
            // percentage is set to 100.
            view.finishVirusScan(appThreats);
            view.showMalwareScanning();
            view.finishMalwareScan(shown.malwareThreats.size());
            view.updateScanPercentage(100);
            view.showScanResult(shown);
            // The theme follows the total threat count of the assembled result.
            view.updateThemeByThreatCount(shown.getThreatCount());
        }
    }

    @Override
    public final void onDestroy() {
        if (scanTask != null) {
            // The listener is cleared first so that no callback from the stopping scan reaches the
            // view.
            scanTask.listener = null;
            scanTask.scanCancelled = true;
            scanTask.scanEngine.worker.cancel();
            scanTask = null;
        }
    }

    @Override
    public final void reportRiskCount(int count) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        AntivirusManager securityManager = AntivirusManager.getInstance(view.getContext());
        Context context = securityManager.appContext;
        // Logs the count under RiskIssueCount using the manager's application context, not the
        // view's context.
        securityManager.reportLogger.putInt(context, count, "RiskIssueCount");
    }

    @Override
    public final void scanAll(boolean cloudAnalysisEnabled) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        // scanTask is assigned before the thread starts, so onDestroy can stop the scan from the
        // start; a second call replaces the reference.
        scanTask = new VirusScanner(view.getContext());
        scanTask.listener = new ScanOptions(cloudAnalysisEnabled);
        // The scan runs off the main thread; MultiTask receives this presenter and the cloud flag.
        new Thread(new MultiTask(3, this, cloudAnalysisEnabled)).start();
    }


    @Override
    public final void deleteThreatFile(ThreatData threat) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        // target is used as a file path here. The threat leaves the list only when delete returns
        // true, so a failed delete keeps it shown.
        File file = new File(threat.target);
        boolean deleted = file.delete();
        if (deleted) {
            view.removeThreat(threat);
        }
    }

    @Override
    public final void enableRealtimeMonitor(RiskThreatData threat) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        // apply writes the flag asynchronously, and the threat is removed even when no preferences
        // or editor comes back.
        SharedPreferences prefs = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();
        if (edit != null) {
            edit.putBoolean("is_realtime_monitor_enabled", true);
            edit.apply();
        }

        view.removeThreat(threat);
    }

    @Override
    public final void selectUninstallThreat(RiskThreatData packageInfo) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        // Stored before the view starts the uninstall, so that checkUninstallResult can compare
        // afterwards.
        pendingUninstall = packageInfo;
        view.uninstallThreat(packageInfo);
    }

    @Override
    public final void clearClipboard(RiskThreatData data) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        ClipboardMonitor clipboardMonitor = ClipboardMonitor.getInstance(view.getContext());
        // A plain-text clip with null text and a timestamped label replaces whatever the clipboard
        // held.
        ClipData clipData = ClipData.newPlainText("clear_by_fc_" + System.currentTimeMillis(), null);
        clipboardMonitor.clipboardManager.setPrimaryClip(clipData);

        view.removeThreat(data);
    }

    @Override
    public final void checkUninstallResult() {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        // target is read as a package name here, and the threat is removed only once that package
        // is no longer installed.
        if (pendingUninstall != null && !TextUtils.isEmpty(pendingUninstall.target)) {
            LOG.log("==> currentUninstallThreatData is not null");
            boolean appInstalled = ScreenUtils.isAppInstalled(view.getContext(), pendingUninstall.target);
            if (!appInstalled) {
                view.removeThreat(pendingUninstall);
            }
        }
    }

    @Override
    public final void onRiskIssueClosed(RiskThreatData threat) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        // Only takes the threat off the view's list; nothing is stored.
        view.removeThreat(threat);
    }

    @Override
    public final void notifyThreatUpdated(ThreatData threatData) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }
        // Takes the threat off the list; ThreatActionListener and ThreatRemoveListener call this
        // for result code 1.
        view.removeThreat(threatData);
    }

    @Override
    public final void deleteThreatInBackground(ThreatData threatData) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        // The view removes the threat at once, without waiting for the background action to
        // finish.
        new Thread(new ActionRunnable2(17, view, threatData)).start();
        view.removeThreat(threatData);
    }
}
