package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;

import app.compat.VideoCompressionCompat;

/**
 * Posts and cancels the app's result notifications, and reads whether the junk clean and media
 * compress reminders are switched on (both on until the user turns them off in the settings).
 */
public final class NotificationHelper {
    /** The tag each id was last posted with, so cancel(id) finds a tagged notification. */
    public static final java.util.Map<Integer, String> TAGS = new java.util.concurrent.ConcurrentHashMap<>();
    public static volatile NotificationHelper instance;
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public static boolean isJunkCleanEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        return sp == null || sp.getBoolean("remind_junk_clean_enabled", true);
    }

    public static boolean isMediaCompressEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        return sp == null || sp.getBoolean("remind_media_compress_enabled", true);
    }

    /**
     * Posts the notification under the given id and the params' tag on the video compression
     * channel.
     */
    public static void show(int id, Context context, NotificationParams params) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        String channelName = context.getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.app_name);
        manager.createNotificationChannel(VideoCompressionCompat.createVideoCompressionChannel(channelName));
        Notification.Builder builder = new Notification.Builder(context, "video_compression")
                .setSmallIcon(params.smallIcon)
                .setContentTitle(params.title)
                .setContentText(params.text)
                .setAutoCancel(params.autoCancel);
        if (params.largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), params.largeIcon));
        }
        if (params.tag != null) {
            TAGS.put(id, params.tag);
        } else {
            TAGS.remove(id);
        }
        manager.notify(params.tag, id, builder.build());
    }

    public final void cancel(int id) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(TAGS.get(id), id);
        }
    }
}
