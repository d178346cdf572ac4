package com.ironsource;

import app.ui.AppOpenAdTimer;
import app.ui.LandingAppOpenTimer;

import browsermodel.DownloadItem;

import com.google.firebase.perf.metrics.Trace;

import contract.CompressPreviewView;
import contract.WifiWhiteListView;

import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.videocompress.ui.presenter.CompressPreviewPresenter;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import java.util.List;

import wifi.WifiRiskItem;

/**
 * One task with a target and an argument, shared by several screens; the type picks the case,
 * and target and argument must be the classes that case casts them to.
 */
public final class vw_2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public vw_2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 6:
                // Huawei's protected apps (before Android 8).
                ((permission.vendor.HuaweiPermissionUtil) target).startProtectActivity((android.app.Activity) argument);
                return;
            case 7: {
                // Oppo: the app's details, with the guide for this permission.
                android.app.Activity activity = (android.app.Activity) argument;
                permission.BasePermissionUtil.openAppDetails(activity);
                com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity.showGuide(7, activity);
                return;
            }
            case 8:
                // The store connected and named the purchase's entitlements.
                ((billing.PurchaseTracking.PendingCallback) target).onPurchased(argument);
                return;
            case 15: {
                // No app-open ad came while the app returned to the front: the wait ends.
                AppOpenAdTimer timer = (AppOpenAdTimer) target;
                ((Trace) argument).stop();
                timer.activity.finishAfterAd();
                return;
            }
            case 16: {
                // No app-open ad came at launch: the bar fills and the app goes on.
                LandingAppOpenTimer timer = (LandingAppOpenTimer) target;
                LandingActivity activity = timer.activity;
                if (activity.isFinishing()) {
                    return;
                }
                Trace trace = (Trace) argument;
                activity.progressBar.animateProgress(100.0f, 100L, () -> {
                    trace.stop();
                    LandingActivity.onAppOpenAdFinished(activity);
                });
                return;
            }
            case 20: {
                // The download is removed softly, so the removal can still be undone.
                WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
                DownloadItem item = (DownloadItem) argument;
                presenter.downloadManager.removeDownload(item, true);
                presenter.handler.post(new rx_2(22, presenter, item));
                return;
            }
            case 21: {
                CompressPreviewPresenter presenter = (CompressPreviewPresenter) target;
                CompressPreviewView view = (CompressPreviewView) presenter.view;
                if (view != null) {
                    view.showData((List) argument);
                }
                return;
            }
            case 22: {
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
                WifiSecurityMainActivity.setSecurityState(activity.wifiAuthIcon, false, ((WifiRiskItem) argument).riskLevel == 0);
                return;
            }
            case 25: {
                WifiSecurityWhiteListPresenter presenter = (WifiSecurityWhiteListPresenter) target;
                WifiWhiteListView view = (WifiWhiteListView) presenter.view;
                if (view != null) {
                    view.showAlternativeWifis((List) argument);
                }
                return;
            }
        }
    }
}
