package com.ironsource;

import app.brinelia.RecentAppLaunchFragment;

import app.actions.TaskRunnable;

import browser.data.DesktopModeManager;
import browser.data.DownloadController;

import browsermodel.DownloadItem;

import contract.DownloadsView;

import database.DatabaseOpenHelper;

import fancy.lib.main.ui.activity.InitEngineActivity;
import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import wifi.WifiRiskItem;

import initengine.InfoRow;

import java.io.File;
import java.util.List;

import videocompress.model.CompressResult;

/**
 * One task with a target and an argument, shared by several screens and stores; the type picks
 * the case, and target and argument must be the classes that case casts them to.
 */
public final class rx_2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public rx_2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 2:
                // The decoded bitmap reaches its callback on the main thread.
                ((imageload.BitmapCallback) target).onBitmapLoaded((android.graphics.Bitmap) argument);
                return;
            case 3:
                // Huawei's floating notifications: the same screen and guide as MIUI's.
                new app.actions.ActionRunnable2(10, target, argument).run();
                return;
            case 4:
                // MIUI's battery optimization: the standard request, with its guide as fallback.
                new handlers.HandlerRunnable(26, target, argument).run();
                return;
            case 5: {
                // OnePlus's battery optimization list, with the guide over it.
                android.app.Activity activity = (android.app.Activity) argument;
                try {
                    activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                    com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity.showGuide(3, activity);
                } catch (Exception e) {
                    permission.vendor.OnePlusPermissionUtil.logger.error(null, e);
                }
                return;
            }
            case 6: {
                // The overlay settings of this app, with the guide over them 500 ms later.
                android.app.Activity activity = (android.app.Activity) argument;
                permission.PermissionHelper.openOverlaySettings(activity, 0, false);
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new guide.GuideRunnable(activity, 1), 500);
                return;
            }
            case 17: {
                // The engine row is done: its spinner gives way to the finished state.
                InitEngineActivity activity = (InitEngineActivity) target;
                ((InfoRow) argument).inProgress = false;
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 16: {
                // A battery reading of the device status timer fills the battery card's rows.
                fancy.lib.devicestatus.ui.activity.DeviceStatusActivity activity = (fancy.lib.devicestatus.ui.activity.DeviceStatusActivity) target;
                battery.BatteryConfig.BatteryState state = (battery.BatteryConfig.BatteryState) argument;
                fancy.lib.devicestatus.ui.view.InfoCard card = activity.batteryCard;
                String[] healths = activity.getResources().getStringArray(fancyoptimizer.clean.security.battery.phonemaster.R.array.battery_health_names);
                String[] statuses = activity.getResources().getStringArray(fancyoptimizer.clean.security.battery.phonemaster.R.array.battery_status_names);
                String[] plugs = activity.getResources().getStringArray(fancyoptimizer.clean.security.battery.phonemaster.R.array.battery_plugged_names);
                android.os.BatteryManager manager = (android.os.BatteryManager) activity.getSystemService(android.content.Context.BATTERY_SERVICE);
                // The charge counter is in microampere-hours; the full capacity follows from it and
                // the level.
                int chargeCounter = manager == null ? 0 : manager.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                card.setItemValue(1, healths[Math.max(0, Math.min(healths.length - 1, state.health))]);
                card.setItemValue(2, chargeCounter > 0 ? chargeCounter / 1000 + " mAh" : state.level + "%");
                card.setItemValue(3, chargeCounter > 0 && state.level > 0 ? (long) chargeCounter / 10 / state.level + " mAh" : "-");
                card.setItemValue(4, String.format(java.util.Locale.US, "%.2f V", state.voltage / 1000f));
                card.setItemValue(5, String.format(java.util.Locale.US, "%.1f \u2103", state.temperature));
                card.setItemValue(6, statuses[Math.max(0, Math.min(statuses.length - 1, state.status))]);
                card.setItemValue(7, plugs[state.plugged == android.os.BatteryManager.BATTERY_PLUGGED_AC ? 1 : state.plugged == android.os.BatteryManager.BATTERY_PLUGGED_USB ? 2 : state.plugged == android.os.BatteryManager.BATTERY_PLUGGED_WIRELESS ? 3 : 0]);
                card.setItemValue(8, state.technology);
                return;
            }
            case 19:
                // The sorted launches reach the list after the emptied one has been drawn.
                ((RecentAppLaunchFragment) target).adapter.submitList((List) argument);
                return;
            case 20: {
                // The host no longer counts as a mobile-only site.
                DesktopModeManager manager = (DesktopModeManager) target;
                ((DatabaseOpenHelper) manager.siteStore.openHelper).getWritableDatabase()
                        .delete("non_desktop_mode", "host=?", new String[]{(String) argument});
                return;
            }
            case 21: {
                DownloadController controller = (DownloadController) target;
                if (controller.listeners != null) {
                    for (DownloadController.DownloadListener listener : controller.listeners) {
                        listener.onDownloadFinished((File) argument);
                    }
                }
                return;
            }
            case 22: {
                WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
                DownloadsView view = (DownloadsView) presenter.view;
                if (view != null) {
                    view.showItemRemoved((DownloadItem) argument);
                }
                return;
            }
            case 24: {
                // Every video is done: the results are kept by path and the finish view starts.
                VideoCompressingActivity activity = (VideoCompressingActivity) target;
                List<CompressResult> results = (List<CompressResult>) argument;
                if (results != null) {
                    for (CompressResult result : results) {
                        if (result != null) {
                            activity.resultsByPath.put(result.item.path, result);
                        }
                    }
                }
                // The compressing view fades out; the result view then shows and its summary
                // settles.
                android.view.View compressingView = activity.findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.v_compressing);
                compressingView.animate().alpha(0f).setDuration(300L).setListener(new fancy.lib.videocompress.ui.activity.CompressFinishAnimatorListener(activity, compressingView, new TaskRunnable(21, activity, Boolean.TRUE))).start();
                return;
            }
            case 25: {
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
                WifiSecurityMainActivity.setSecurityState(activity.sslSplitIcon, false, ((WifiRiskItem) argument).riskLevel == 0);
                return;
            }
        }
    }
}
