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

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;

import java.io.File;

import contract.AntivirusPresenter;
import contract.AntivirusView;

import mvp.PresenterBase;

import engine.ScanEngine;

import utils.ScreenUtils;

/**
 * Every action returns early when no view is attached, so calls after detach have no effect.
 */
public class AntivirusMainPresenter extends PresenterBase<AntivirusView> implements AntivirusPresenter {
    public static final Logger2 LOG = Logger2.forClass(AntivirusMainPresenter.class);
    public ThreatData pendingUninstall;

    public VirusScanner scanTask;

    public final class ScanOptions implements VirusScanner.Listener {
        public final AntivirusMainPresenter owner = AntivirusMainPresenter.this;
        public final ProgressCalculator option;

        public ScanOptions(boolean cloudAnalysisEnabled) {
            option = new ProgressCalculator(cloudAnalysisEnabled);
        }
    }

    /**
     * The listener is cleared first so no progress reaches a destroyed view. The task is then
     * flagged as cancelled and its engine worker is stopped.
     */
    @Override
    public final void onDestroy() {
        if (scanTask != null) {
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
        securityManager.reportLogger.putInt(context, count, "RiskIssueCount");
    }

    /**
     * scanTask is assigned before the thread starts, so onDestroy can cancel a scan that is still
     * running.
     */
    @Override
    public final void scanAll(boolean cloudAnalysisEnabled) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        scanTask = new VirusScanner(view.getContext());
        scanTask.listener = new ScanOptions(cloudAnalysisEnabled);
        new Thread(new MultiTask(3, this, cloudAnalysisEnabled)).start();
    }


    /**
     * finishWithThreat is called only when File.delete returns true. On failure the view is left
     * unchanged.
     */
    @Override
    public final void deleteThreatFile(ThreatData threat) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        File file = new File(threat.target);
        boolean deleted = file.delete();
        if (deleted) {
            view.removeThreat(threat);
        }
    }

    /**
     * apply() saves asynchronously. The view is notified even when no prefs editor was obtained.
     */
    @Override
    public final void enableRealtimeMonitor(RiskThreatData threat) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        SharedPreferences prefs = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();
        if (edit != null) {
            edit.putBoolean("is_realtime_monitor_enabled", true);
            edit.apply();
        }

        view.removeThreat(threat);
    }

    /**
     * Keeps the threat so that checkUninstallResult can test it after the uninstall flow returns.
     */
    @Override
    public final void selectUninstallThreat(RiskThreatData packageInfo) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        pendingUninstall = packageInfo;
        view.uninstallThreat(packageInfo);
    }

    /**
     * Replaces the primary clip with a plain-text clip whose text is null. The label carries the
     * current time.
     */
    @Override
    public final void clearClipboard(RiskThreatData data) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        ClipboardMonitor clipboardMonitor = ClipboardMonitor.getInstance(view.getContext());
        ClipData clipData = ClipData.newPlainText("clear_by_fc_" + System.currentTimeMillis(), null);
        clipboardMonitor.clipboardManager.setPrimaryClip(clipData);

        view.removeThreat(data);
    }

    /**
     * target is used as a package name. The threat is finished only once that package is no longer
     * installed. pendingUninstall is not cleared, so a later call checks the same package again.
     */
    @Override
    public final void checkUninstallResult() {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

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

        view.removeThreat(threat);
    }

    @Override
    public final void notifyThreatUpdated(ThreatData threatData) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }
        view.removeThreat(threatData);
    }

    /**
     * Deletion runs on a new thread while the view is updated at once, so the view neither waits
     * for nor learns the result.
     */
    @Override
    public final void deleteThreatInBackground(ThreatData threatData) {
        AntivirusView view = this.view;
        if (view == null) {
            return;
        }

        new Thread(new ActionRunnable2(17, view, threatData)).start();
        view.removeThreat(threatData);
    }
}
