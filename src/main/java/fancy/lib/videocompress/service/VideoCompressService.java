/*
 * Keeps a foreground service alive while the shared VideoCompressController has pending
 * compression items. onCreate gets the controller singleton and starts a private HandlerThread. If
 * nothing is pending, it schedules its own stop; otherwise it registers managerListener. It then
 * creates the notification channel on Android O and later and enters the foreground with the
 * ongoing notification from buildNotification. Start and completion events are posted onto the
 * worker thread, and any list change stops the service. onDestroy removes the notification,
 * unregisters the listener and quits the worker thread.
 */
package fancy.lib.videocompress.service;

import app.compat.ChannelAudioFocusCompat;
import app.compat.ColorModeCompat;
import app.compat.VibrationCompat;
import app.compat.VideoCompressionCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.vungle.ads.b_2;

import videocompress.work.VideoCompressController;

import fancy.lib.main.ui.activity.LandingActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Random;

import videomodel.CompressPreviewItem;
import videocompress.model.CompressResult;


import services.ServiceBase;

import app.permissionguide.dispatch.BackgroundTaskRunner;

public class VideoCompressService extends ServiceBase
{
    /**
     * Id of the foreground notification; stopForeground(STOP_FOREGROUND_REMOVE) in onDestroy takes
     * the notification posted under it away.
     */
    private static final int NOTIFICATION_ID = 230411;
    public static final int DEFAULT_STATE = 0;
    /**
     * Bound clients get this service instance back through getService, and getBinder hands out
     * this single binder.
     */
    public final ServiceBinder binder = new ServiceBinder()
    {
        @Override
        public final ServiceBase getService()
        {
            return VideoCompressService.this;
        }
    };
    /**
     * Created in onCreate and cleared in onDestroy, after managerListener has been removed from
     * the controller.
     */
    public HandlerThread workerThread;
    public Handler workerHandler;

    public VideoCompressController manager;
    /** The controller listener, which knows the service it belongs to. */
    public abstract class CompressCallback implements VideoCompressController.CompressListener
    {
        public final VideoCompressService owner = VideoCompressService.this;
    }

    /**
     * Registered with the controller only when items were pending at creation. Start and
     * completion events are each posted to the worker thread as a runnable built from this
     * listener and a numeric code. Progress ticks are ignored.
     */
    public final VideoCompressController.CompressListener managerListener = new CompressCallback()
    {
        @Override
        public final void onItemStarted(CompressPreviewItem compressPreviewItem)
        {
            workerHandler.post(new b_2(this, 23));
        }

        @Override
        public final void onItemCompleted(CompressResult compressResult)
        {
            workerHandler.post(new BackgroundTaskRunner(this, 24));
        }

        @Override
        public final void onItemProgress(CompressPreviewItem compressPreviewItem, int i)
        {
        }

        @Override
        public final void onListChanged(ArrayList arrayList)
        {
            // stopSelf runs for every list change, whatever the list holds; onDestroy then removes
            // the notification and the listener.
            stopSelf();
        }
    };

    /**
     * One RemoteViews layout serves as both the collapsed and the expanded view. Tapping the
     * notification opens LandingActivity with the "jump_feature" action and extras naming the
     * result feature.
     */
    public final Notification buildNotification()
    {
        String channelId = "video_compression";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);

        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.keep_notification_video_compress_progress);

        // From Android 12 (S) the logo view is hidden; on older versions it stays visible.
        int visibility = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? View.VISIBLE : View.GONE;
        notificationLayout.setViewVisibility(R.id.keep_iv_logo, visibility);

        Intent registerActivityIntent = new Intent(getApplicationContext(), LandingActivity.class);
        registerActivityIntent.setAction("jump_feature");
        registerActivityIntent.putExtra("from_ui", "VideoCompressingNotification");
        registerActivityIntent.putExtra("to_feature", "video_compress_result");
        // Android 12 and later require a mutability flag on PendingIntents; FLAG_UPDATE_CURRENT
        // replaces the extras of a matching existing intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        // A random request code gives each built notification its own PendingIntent rather than
        // reusing an earlier one.
        PendingIntent infoPendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), registerActivityIntent, flags);

        mBuilder.setCustomContentView(notificationLayout);
        mBuilder.setCustomBigContentView(notificationLayout);


        mBuilder.setSmallIcon(R.drawable.keep_ic_notification);
        // -1 is the ARGB value 0xFFFFFFFF, opaque white.
        mBuilder.setColor(-1);

        // 2 is NotificationCompat.PRIORITY_MAX, the priority used before Android O, where channels
        // don't exist.
        mBuilder.setPriority(2);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setContentIntent(infoPendingIntent);

        mBuilder.setOngoing(true);
        // Silences the notification on pre-O devices; on O and later the channel created in
        // onCreate has its sound cleared.
        mBuilder.setSound(null);

        return mBuilder.build();
    }

    @Override
    public final ServiceBinder getBinder()
    {
        return binder;
    }

    @Override
    public final void startForegroundNotification()
    {
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        manager = VideoCompressController.getInstance(this.getApplicationContext());
        workerThread = new HandlerThread("VideoCompressServiceWorker");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        // With an empty queue the stop runs 500 ms later on the worker thread, so the service
        // still enters the foreground below first.
        if(manager.pendingItems.isEmpty())
        {
            workerHandler.postDelayed(this::stopSelf, 500L);
        }
        else
        {
            manager.listeners.add(managerListener);
        }

        // Notification channels exist from API 26, so the silent, vibration-free channel is
        // registered before startForegroundNotification posts the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null)
            {
                ColorModeCompat.doNothing();
                NotificationChannel channel = VideoCompressionCompat.createVideoCompressionChannel(
                        getString(R.string.channel_name_video_compression));
                ChannelAudioFocusCompat.clearSound(channel);
                VibrationCompat.disableVibration(channel);
                notificationManager.createNotificationChannel(channel);
            }
        }

        startForegroundNotification();
    }

    @Override
    public final void onDestroy()
    {
        stopForeground(STOP_FOREGROUND_REMOVE);
        // Unregistering keeps the controller singleton from calling back into this destroyed
        // service.
        manager.listeners.remove(managerListener);

        if (workerThread != null)
        {
            // quit discards queued messages, including a delayed stopSelf that has not run yet.
            workerThread.quit();
            workerThread = null;
            workerHandler = null;
        }

        super.onDestroy();
    }
}
