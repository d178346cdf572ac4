/*
 * Presenter for a settings-contract screen that fills in battery, network speed and clean-level
 * state and keeps them current. attachView builds and shows a permission dialog, which onDestroy
 * later dismisses. onStart resets and reloads the scan manager, seeds the view from the battery
 * helper and the last network speed sample, and then registers with EventBus. The four subscriber
 * methods push later charging, percent, color and speed updates to the view until onStop
 * unregisters.
 */
package fancy.lib.main.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import battery.BatteryHelper;

import batteryevents.BatteryChargingChangedEvent;
import batteryevents.BatteryPercentUpdateEvent;

import app.mvp.contract.SettingContractView;

import datahub.DataHubProvider;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.core.JunkCleanColors;

import logging.Logger2;

import mvp.PresenterBase;

import presenter.BaseView;

import netspeed.SpeedInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import scan.ScanManager;

import app.storage.monitor.StorageUsageMonitor;

import permission.PermissionManager;

public class EntryPresenter extends PresenterBase {
    public static final Logger2 LOG = Logger2.create(EntryPresenter.class);

    /**
     * Created and shown in attachView, then dismissed and cleared in onDestroy.
     */
    public PermissionManager junkCleanDialog;

    public EntryPresenter() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onDestroy() {
        // Relies on attachView having run first, because junkCleanDialog is created there.
        junkCleanDialog.dismiss();
        junkCleanDialog = null;
    }

    @Override
    public final void onStart() {
        SettingContractView view = (SettingContractView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();

        StorageUsageMonitor.getInstance(context);
        ScanManager.reset();
        ScanManager.load();
        view.showNoData();

        JunkCleanColors junkCleanColors = JunkCleanColors.getInstance(context);
        if (junkCleanColors.getCleanLevelColors(view.getContext()) != null) {
            view.showLoading();
        }
        // Battery values are seeded directly, because percent and charging events only arrive
        // after the registration below, and the widgets would stay blank until the next change.
        view.setProgress(BatteryHelper.getInstance(context).getBatteryPercent());
        view.setChecked(BatteryHelper.getInstance(context).isCharging());

        // When no speed sample is stored yet, showItems is skipped and the first SpeedInfo event
        // fills the view instead.
        SpeedInfo speedInfo = DataHubProvider.getInstance(context).networkSpeedMonitor.lastSpeed;
        if (speedInfo != null) {
            view.showItems(speedInfo);
        }

        // register EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check avoids the exception EventBus throws on a second registration
            // when onStart runs again.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(BaseView view) {
        SettingContractView contractView = (SettingContractView) view;
        // The dialog is bound to the view's context and titled with the junk-clean string; it is
        // shown as soon as a view attaches.
        junkCleanDialog = new PermissionManager(contractView.getContext(), R.string.title_junk_clean);
        junkCleanDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChargingChangedEvent(final BatteryChargingChangedEvent event) {
        LOG.d("==> onBatteryChargingChangedEvent, isCharging: " + event.isCharging);
        SettingContractView view = (SettingContractView) this.view;
        if (view == null) {
            return;
        }
        // Charging state and percent arrive as separate events, so each handler updates only its
        // own widget.
        view.setChecked(event.isCharging);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryPercentUpdate(final BatteryPercentUpdateEvent event) {
        LOG.d("==> onBatteryPercentUpdate");
        SettingContractView view = (SettingContractView) this.view;
        if (view == null) {
            return;
        }
        view.setProgress(event.percent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexColorsUpdateEvent(JunkCleanColors.Marker updateEvent) {
        SettingContractView view = (SettingContractView) this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkUsageUpdate(SpeedInfo usage) {
        LOG.d("==> onNetworkUsageUpdate");
        SettingContractView view = (SettingContractView) this.view;
        if (view == null) {
            return;
        }
        view.showItems(usage);
    }

}
