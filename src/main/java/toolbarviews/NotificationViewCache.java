/*
 * Process-wide singleton that builds the toolbar's RemoteViews. createViews wires four click areas
 * to activity-launching PendingIntents and sets the torch icon. updateViews and updateSpeed change
 * an existing view set in place, and the caller must repost it afterwards. collapsedViews and
 * expandedViews are not assigned in this class; the speed listener skips updates until both are
 * set.
 */
package toolbarviews;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RemoteViews;

import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import fancy.lib.toolbar.ui.activity.FlashlightActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import netspeed.SpeedInfo;

/**
 * The toolbar notification's views: open the app, clean junk, the torch and the network speed.
 * The last built collapsed and expanded views are kept for updates.
 */
public final class NotificationViewCache {
    /**
     * Keeps only the application context taken in the constructor, so the static field holds no
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile NotificationViewCache instance;

    public final Context context;
    public RemoteViews collapsedViews;
    public RemoteViews expandedViews;

    private NotificationViewCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NotificationViewCache getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationViewCache.class) {
                if (instance == null) {
                    instance = new NotificationViewCache(context);
                }
            }
        }
        return instance;
    }

    public RemoteViews createViews(int layoutRes, boolean flashlightOn) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
        // The app area is wired only when the delegate and its main activity class both exist.
        // Otherwise that area gets no click action.
        Class<?> mainClass = ApplicationDelegateManager.instance != null
                ? ApplicationDelegateManager.instance.config.mainActivityClass : null;
        if (mainClass != null) {
            views.setOnClickPendingIntent(R.id.ll_toolbar_app, activityIntent(mainClass, 1));
        }
        views.setOnClickPendingIntent(R.id.ll_toolbar_junk_clean, activityIntent(PrepareScanJunkActivity.class, 2));
        views.setOnClickPendingIntent(R.id.ll_toolbar_flashlight, activityIntent(FlashlightActivity.class, 3));
        views.setOnClickPendingIntent(R.id.ll_toolbar_network, activityIntent(NetworkTrafficMainActivity.class, 4));
        views.setImageViewResource(R.id.iv_toolbar_flashlight,
                flashlightOn ? R.drawable.ic_vector_toolbar_flashlight_on : R.drawable.ic_vector_toolbar_flashlight_off);
        return views;
    }

    /** Shows the torch state and, while it is on, the time it was switched on. */
    public void updateViews(RemoteViews views, boolean flashlightOn, boolean isOn, long time) {
        views.setImageViewResource(R.id.iv_toolbar_flashlight,
                flashlightOn ? R.drawable.ic_vector_toolbar_flashlight_on : R.drawable.ic_vector_toolbar_flashlight_off);
        // The time shows only while isOn is true and the time is positive. For example, isOn with
        // time 0 hides the label.
        if (isOn && time > 0) {
            views.setTextViewText(R.id.tv_toolbar_flashlight_time, DateFormat.getTimeFormat(context).format(time));
            views.setViewVisibility(R.id.tv_toolbar_flashlight_time, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.tv_toolbar_flashlight_time, View.GONE);
        }
    }

    public void updateSpeed(RemoteViews views, SpeedInfo speedInfo) {
        // formatShortFileSize turns a byte count into a short unit string. For example, 1500 gives
        // about 1.5 kB, so the label reads 1.5 kB/s.
        views.setTextViewText(R.id.tv_toolbar_download_speed, Formatter.formatShortFileSize(context, speedInfo.downloadSpeed) + "/s");
        views.setTextViewText(R.id.tv_toolbar_upload_speed, Formatter.formatShortFileSize(context, speedInfo.uploadSpeed) + "/s");
    }

    private PendingIntent activityIntent(Class<?> activityClass, int requestCode) {
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK lets the activity start from the notification, which has no activity task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from_ui", "Toolbar");
        // Each button uses its own request code (1 to 4). FLAG_UPDATE_CURRENT refreshes the extras
        // of a matching PendingIntent, and FLAG_IMMUTABLE stops senders from filling in the
        // intent.
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
