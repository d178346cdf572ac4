/*
 * Keeps a foreground notification toolbar alive whose collapsed and expanded RemoteViews come from
 * NotificationViewCache and reflect the flashlight state. onCreate sets up the notification
 * channel, the EventBus registration, the post-notification app-op watch, the deletion receiver
 * and a network speed listener, then posts the notification through startForegroundNotification;
 * onDestroy undoes these registrations. A FlashlightStateEvent updates the static isFlashlightOn
 * flag and calls refreshNotification. That method rebuilds the notification and pushes three
 * values into both view sets: the flag, an on/off state derived from the static timestamps, and
 * the matching time. Swiping the notification away fires a broadcast caught by
 * NotificationDeletedReceiver, which may rebuild it depending on a remote config flag.
 */
package fancy.lib.toolbar.service;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import analytics.Analytics;

import app.compat.ChannelAudioFocusCompat;
import apicompat.ChannelSetupCompat;
import app.compat.ReceiverAudioFocusCompat;
import app.compat.VibrationCompat;

import com.ironsource.qx_2;

import datahub.DataHubProvider;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import common.CrashReporter;
import logging.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core2.RemoteConfig;

import compat.ColorUtils;

import services.ServiceBase;

import speed.monitor.NetworkSpeedMonitor;
import speed.monitor.SpeedListener;

import app.subscriber.DataSubscriber;

import app.oblebex.listener.ActionRunnable;

import toolbarevents.FlashlightStateEvent;

import toolbarlisteners.AppOpsWatcher;
import toolbarlisteners.StateListener;

import toolbarviews.NotificationViewCache;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ToolbarService extends ServiceBase {
    public static final Logger2 logger = new Logger2("ToolbarService");
    /**
     * Written on the main thread by onFlashlightStateUpdateEvent and read every time the views are
     * built.
     */
    public static boolean isFlashlightOn = false;
    /**
     * Volatile so writes from other threads are seen here; refreshNotification compares the two
     * timestamps to decide the on/off state it passes to updateViews.
     */
    public static volatile long flashlightOnTime = 0L;
    public static volatile long flashlightOffTime = 0L;
    public static volatile long sDownloadSpeed;
    public static volatile long sUploadSpeed;
    public NotificationManager notificationManager;

    public Notification notification;

    public NotificationDeletedReceiver deleteReceiver;
    /**
     * Starts at -1 so the first buildNotification call always passes the one-minute check and
     * takes the current time.
     */
    public long lastUpdateTime = -1;
    /**
     * A single worker thread, so tasks queued by startForegroundNotification and
     * refreshNotification run in order, off the main thread; once onDestroy shuts it down, further
     * execute calls are rejected.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Binder handed out by getBinder; its getService returns this running instance to bound
     * clients.
     */
    public final ServiceBinder binder = new ServiceBinder() {
        @Override
        public final ServiceBase getService() {
            return ToolbarService.this;
        }
    };
    public final StateListener dataListener = new StateListener(this);
    public final AppOpsWatcher appOpsListener = new AppOpsWatcher(this);

    @Override
    public final ServiceBinder getBinder() {
        return binder;
    }

    @Override
    public final void onStartToolbar() {
        startForegroundNotification();
    }

    /**
     * Builds the notification into the notification field but does not post it; the caller decides
     * whether it goes to startForeground.
     */
    public final void buildNotification(RemoteViews collapsedView, RemoteViews expandedView) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "toolbar_service");
        // A random request code gives each build its own PendingIntent. The action must match the
        // filter registered in onCreate and the check in NotificationDeletedReceiver, or deletions
        // go unseen.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                new Random().nextInt(), new Intent("ora.lib.toolbar.service.NOTIFICATION_DELETED"),
                PendingIntent.FLAG_IMMUTABLE);

        // The notification timestamp only moves forward once a minute has passed
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with lastUpdateTime at 100000, a call at 130000 (gap 30000) keeps 100000, while
        // a call at 170001 (gap 70001) moves it to 170001.
        if (currentTimeMillis - lastUpdateTime > 60000L) {
            lastUpdateTime = currentTimeMillis;
        }
        notificationBuilder.setCustomContentView(collapsedView);
        notificationBuilder.setCustomBigContentView(expandedView);
        notificationBuilder.setDeleteIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.drawable.keep_ic_notification);
        // Visibility 1 is NotificationCompat.VISIBILITY_PUBLIC and priority 0 is PRIORITY_DEFAULT.
        notificationBuilder.setVisibility(1);
        notificationBuilder.setPriority(0);
        notificationBuilder.setCategory("toolbar");
        notificationBuilder.setWhen(lastUpdateTime);
        notificationBuilder.setColor(ColorUtils.getColor(getApplicationContext(), com.ironsource.sdk.mediation.R.color.colorPrimary));
        // Ongoing stops the user from clearing it the normal way; the delete intent still reports
        // any removal that does happen.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setSound(null);

        notification = notificationBuilder.build();
    }

    /**
     * Looks the system service up once and caches it in the field for later calls.
     */
    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Recreates both view sets and stores them in NotificationViewCache so that
     * refreshNotification works on the same objects, then promotes the service to the foreground.
     */
    public final void startForegroundNotification() {
        NotificationViewCache notificationViewCache = NotificationViewCache.getInstance(this);
        RemoteViews viewCollapsed = notificationViewCache.collapsedViews =
                notificationViewCache.createViews(R.layout.keep_notification_toolbar_collapsed, isFlashlightOn);
        notificationViewCache = NotificationViewCache.getInstance(this);
        RemoteViews viewExpanded = notificationViewCache.expandedViews =
                notificationViewCache.createViews(R.layout.keep_notification_toolbar, isFlashlightOn);
        buildNotification(viewCollapsed, viewExpanded);
        try {
            // The id is fixed, so each call replaces the same notification rather than adding
            // another. If startForeground throws, the error is logged and reported and the queued
            // task is skipped.
            startForeground(180702, notification);
            executor.execute(new qx_2(this, 27));
        } catch (Exception e) {
            logger.error(null, e);
            CrashReporter.getInstance().logException(e);
        }
    }

    public final void refreshNotification() {
        // On/off comes from whichever timestamp is newer: on 5000 and off 3000 gives true and uses
        // 5000 as the time. Equal timestamps, such as both still 0, count as off.
        boolean isOn = ToolbarService.flashlightOnTime > ToolbarService.flashlightOffTime;

        NotificationViewCache notificationViewCache;
        RemoteViews viewCollapsed;
        RemoteViews viewExpanded;
        notificationViewCache = NotificationViewCache.getInstance(this);
        viewCollapsed = notificationViewCache.collapsedViews =
                notificationViewCache.createViews(R.layout.keep_notification_toolbar_collapsed, ToolbarService.isFlashlightOn);
        notificationViewCache = NotificationViewCache.getInstance(this);
        viewExpanded = notificationViewCache.expandedViews =
                notificationViewCache.createViews(R.layout.keep_notification_toolbar, ToolbarService.isFlashlightOn);
        buildNotification(viewCollapsed, viewExpanded);

        // If either cache field is null, these fallbacks recreate that view set before both sets
        // are updated with the flag, the derived state and its time.
        notificationViewCache = NotificationViewCache.getInstance(this);
        boolean flashlightOn = ToolbarService.isFlashlightOn;
        long time = isOn ? flashlightOnTime : flashlightOffTime;
        if (notificationViewCache.collapsedViews == null) {
            notificationViewCache.collapsedViews =
                    notificationViewCache.createViews(R.layout.keep_notification_toolbar_collapsed, flashlightOn);
        }
        if (notificationViewCache.expandedViews == null) {
            notificationViewCache.expandedViews =
                    notificationViewCache.createViews(R.layout.keep_notification_toolbar, flashlightOn);
        }
        notificationViewCache.updateViews(notificationViewCache.collapsedViews, flashlightOn, isOn, time);
        notificationViewCache.updateViews(notificationViewCache.expandedViews, flashlightOn, isOn, time);

        // Runs on the single worker thread after the views have been updated.
        executor.execute(new ActionRunnable(this, 1));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        logger.debug("==> onCreate");

        // Channels exist only from API 26; the channel is created here, before
        // startForegroundNotification builds and posts the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager != null) {
                ChannelSetupCompat.prepare();
                NotificationChannel notificationChannel = ChannelAudioFocusCompat.createToolbarServiceChannel(getString(R.string.channel_name_toolbar));
                ChannelAudioFocusCompat.clearSound(notificationChannel);
                VibrationCompat.disableVibration(notificationChannel);
                ReceiverAudioFocusCompat.setLockscreenPrivate(notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        startForegroundNotification();

        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // The app-op watch runs only on API 33+, where the post-notification permission exists.
        // Failures are logged and reported rather than aborting onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                appOpsManager.startWatchingMode("android:post_notification", getPackageName(), appOpsListener);
            } catch (Exception e) {
                logger.error(null, e);
                CrashReporter.getInstance().logException(e);
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("ora.lib.toolbar.service.NOTIFICATION_DELETED");
        // The deletion receiver is registered only on API 33+. On older versions deleteReceiver
        // stays null, so onDestroy skips unregistering it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            deleteReceiver = new NotificationDeletedReceiver();
            ReceiverAudioFocusCompat.registerToolbarReceiver(this, deleteReceiver, filter);
        }

        NetworkSpeedMonitor networkSpeedMonitor = DataHubProvider.getInstance(this).networkSpeedMonitor;
        List<SpeedListener> listeners = networkSpeedMonitor.observers;
        listeners.add(dataListener);
        // The first listener starts the periodic updates
        if (listeners.size() == 1) {
            DataSubscriber.getInstance(networkSpeedMonitor.context).subscribe(networkSpeedMonitor.listener);
        }
        // startMonitorThread is called on every create, whether or not this was the first
        // listener.
        networkSpeedMonitor.startMonitorThread();
    }

    @Override
    public final void onDestroy() {
        // Teardown mirrors onCreate: receiver, app-op watch, foreground notification, EventBus
        // subscription, speed listener, then the executor.
        if (deleteReceiver != null) {
            unregisterReceiver(deleteReceiver);
            deleteReceiver = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Errors while stopping the app-op watch are swallowed so the rest of the teardown
            // still runs.
            try {
                ((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(appOpsListener);
            } catch (Exception e) {
            }
        }
        // true also removes the toolbar notification when leaving the foreground state.
        stopForeground(true);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DataHubProvider.getInstance(this).removeObserver(dataListener);
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the flag write and the view rebuild happen there;
     * FlashlightActivity posts this event after each toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashlightStateUpdateEvent(FlashlightStateEvent event) {
        isFlashlightOn = event.isOn;
        refreshNotification();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Rebuilds and re-posts the notification on every start request; START_STICKY asks the
        // system to recreate the service after it is killed.
        super.onStartCommand(intent, flags, startId);
        startForegroundNotification();
        return START_STICKY;
    }

    /**
     * Inner class so that onReceive can call the service's refreshNotification.
     */
    public final class NotificationDeletedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Null intents and other actions are ignored.
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (!"ora.lib.toolbar.service.NOTIFICATION_DELETED".equals(action)) {
                return;
            }

            String message = "OTH_ToolbarDeleted";
            Analytics.getInstance().logEvent(message, null);
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            // The deletion is always logged; the notification is rebuilt only when the remote flag
            // is set, and the flag defaults to false.
            if (remoteConfig.getBoolean("app", "RestartToolbarWhenDismiss", false)) {
                refreshNotification();
            }
        }
    }
}
