/*
 * Posts a notification that names an apk path under a given title, and separately deletes that
 * file. The two calls are independent: the file stays until delete() is called.
 */
package uninstall;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Offers to delete an installed app's apk file: start() shows a notification under the given
 * title, and delete() removes the file.
 */
public final class DeleteApkTask {
    public static final String CHANNEL_ID = "delete_apk";
    /**
     * Notifying again with a fixed id replaces the earlier notification instead of adding another,
     * so at most one of these shows at a time.
     */
    public static final int NOTIFICATION_ID = 20230920;

    public final Context context;
    public final String path;
    public final CharSequence title;

    public DeleteApkTask(Context context, String path, CharSequence title) {
        this.context = context;
        this.path = path;
        this.title = title;
    }

    public void start() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        // Android O and later need a channel before the builder can post. Creating a channel whose
        // id already exists does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title).setContentText(path).setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public boolean delete() {
        // File.delete returns false, rather than throwing, when the file is missing or cannot be
        // removed.
        return new File(path).delete();
    }
}
