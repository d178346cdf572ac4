/*
 * Feeds the home screen with the junk-clean color theme, battery state and network speed. onStart
 * paints the current values at once, then registers on the default EventBus and joins the network
 * speed monitor's observer list so that later changes arrive. Each subscriber method passes one
 * event to the view on the main thread and drops the event when no view is attached. onStop undoes
 * the EventBus registration, and undoes the observer registration when a view is present.
 * attachView must run before onStart, because onStart reads the battery helper that attachView
 * stores.
 */
package fancy.optimizer.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import logging.Logger;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import junkscheme.JunkColorSchemes;

import presenter.BaseView;

import battery.BatteryHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import batteryevents.BatteryChargeChangedEvent;
import batteryevents.BatteryChargingChangedEvent;
import batteryevents.BatteryLifeChangedEvent;
import batteryevents.BatteryPercentUpdateEvent;

import datahub.DataHubProvider;

import speed.monitor.NetworkSpeedMonitor;
import speed.monitor.SpeedListener;

import app.subscriber.DataSubscriber;

import netspeed.SpeedInfo;

import homeview.HomeView;

import mainlisteners.HomeNetworkListener;

import mvp.PresenterBase;

public class HomePresenter extends PresenterBase {
    public static final Logger logger;
    static {
        logger = new Logger("HomePresenter");
    }
    /**
     * A single listener instance is kept so that the one added in onStart is the one removed in
     * onStop.
     */
    public final HomeNetworkListener chargeStateListener = new HomeNetworkListener(this);
    public BatteryHelper batteryModel;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Override
    public final void attachView(BaseView baseView) {
        batteryModel = BatteryHelper.getInstance(((HomeView) baseView).getContext());
    }
    @Override
    public final void onStart() {
        final HomeView homeView = (HomeView) view;
        if (null == homeView) {
            return;
        }
        final Context context = homeView.getContext();
        final Context schemeContext = homeView.getContext();
        // Double-checked lazy creation of the shared scheme holder. The lock stops two threads
        // from each building their own instance.
        if (JunkColorSchemes.instance == null) {
            synchronized (JunkColorSchemes.class) {
                if (JunkColorSchemes.instance == null) {
                    JunkColorSchemes.instance = new JunkColorSchemes(schemeContext);
                }
            }
        }
        final JunkColorSchemes schemes = JunkColorSchemes.instance;
        // 根据上次清理垃圾的时间选择主题色
        final SharedPreferences junkCleanPrefs = homeView.getContext().getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        final long lastCleanJunkTime = junkCleanPrefs != null ? junkCleanPrefs.getLong("last_clean_junk_time", 0L) : 0L;
        final long timeSinceClean = System.currentTimeMillis() - lastCleanJunkTime;
        final JunkColorSchemes.ColorScheme lastScheme;
        // The age of the last clean picks the theme: up to one day is clean, under two days is
        // warning, otherwise danger. Example: a clean 30 hours ago gives 108000000 ms, so warning.
        // Never cleaned reads 0, which makes the age the whole current time, so danger. A clock
        // set back makes the age negative, and that also falls into clean.
        if (timeSinceClean <= 86400000L) {
            lastScheme = schemes.cleanScheme;
        } else if (timeSinceClean < 172800000L) {
            lastScheme = schemes.warningScheme;
        } else {
            lastScheme = schemes.dangerScheme;
        }
        if (null != lastScheme) {
            homeView.applyColorScheme(lastScheme);
        }
        // 显示电量
        homeView.updateBatteryPercent(batteryModel.getBatteryPercent());
        // 显示充电时间
        final boolean isCharging = batteryModel.isCharging();
        homeView.onChargingStateChanged(isCharging);
        // While charging, the time until full is shown; otherwise the remaining usage time. The
        // battery events below keep both up to date.
        if (isCharging) {
            homeView.showChargeTime(batteryModel.getRemainingChargeTime());
        } else {
            homeView.showBatteryLife(batteryModel.remainingUsageTime);
        }
        // 显示流量
        final SpeedInfo speedInfo = DataHubProvider.getInstance(context).networkSpeedMonitor.lastSpeed;
        // Before any speed sample exists, the traffic display is left unchanged until the first
        // update event.
        if (speedInfo != null) {
            homeView.showNetworkTraffic(speedInfo);
        }
        // 注册消息数据监听
        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this);}
        // 注册网速监听，第一个监听者加入时开始监控流量
        final DataHubProvider hubProvider = DataHubProvider.getInstance(context);
        final NetworkSpeedMonitor hub = hubProvider.networkSpeedMonitor;
        final List<SpeedListener> listeners = hub.observers;
        listeners.add(chargeStateListener);
        // Only the first observer subscribes the monitor's listener to the data source.
        // startMonitorThread is still called on every start.
        if (listeners.size() == 1) {
            DataSubscriber.getInstance(hub.context).subscribe(hub.listener);
        }
        hub.startMonitorThread();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkUsageUpdate(SpeedInfo usageInfo) {
        logger.debug("==> onNetworkUsageUpdate");
        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }
        view.showNetworkTraffic(usageInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryLifeChangedEvent(BatteryLifeChangedEvent event) {
        logger.debug("==> onBatteryLifeChangedEvent, batteryLife: " + event.batteryLife);
        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }
        view.showBatteryLife(event.batteryLife);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryPercentUpdate(BatteryPercentUpdateEvent event) {
        logger.debug("==> onBatteryPercentUpdate");
        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }
        view.updateBatteryPercent(event.percent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChargingChangedEvent(BatteryChargingChangedEvent event) {

        logger.debug("==> onBatteryChargingChangedEvent, isCharging: " + event.isCharging);
        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }
        view.onChargingStateChanged(event.isCharging);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChargeChangedEvent(BatteryChargeChangedEvent event) {

        logger.debug("==> onBatteryChargeChangedEvent, howLongToBeFull: " + event.howLongToBeFull);
        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }
        view.showChargeTime(event.howLongToBeFull);
    }
    @Override
    public final void onStop() {
        // This mirrors the guarded registration in onStart, so a repeated onStop does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        final HomeView view = (HomeView) this.view;
        if (view != null) {
            // Removal goes through the hub obtained from the view's context, so it is skipped when
            // no view is attached.
            DataHubProvider.getInstance(view.getContext()).removeObserver(chargeStateListener);
        }
    }
}
