/*
 * Offers the Christmas sale in one of two ways. For any kind other than 1 it opens the sale screen
 * at once. For kind 1 it posts a high-importance notification, and a tap on it goes through the
 * feature jump intent to the sale.
 */
package promotion;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import fancy.lib.main.ui.activity.ChristmasSaleActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import jump.FeatureJumpHelper;

/**
 * Offers the Christmas sale; kind 1 comes from a push message, which posts the sale notification
 * (its tap opens the sale through the landing screen), since a push arrives with no screen open.
 */
public final class ChristmasSaleRunnable implements Runnable {
    /**
     * Used as both the pending intent's request code and the notification id. A repeat post
     * replaces the shown notification and refreshes its intent instead of adding a second one.
     */
    public static final int NOTIFICATION_ID = 201225;
    public final Context context;
    public final int kind;

    public ChristmasSaleRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            ChristmasSaleActivity.launch(context, false);
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on. Older versions ignore the
        // "promotion" channel id that is passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("promotion",
                    context.getString(R.string.title_christmas_sale), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = FeatureJumpHelper.newJumpIntent(context, "christmas_sale", "Push");
        // A pending activity start from a notification runs outside any activity's task, so the
        // jump screen is given a new task.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required when targeting Android 12 or later. FLAG_UPDATE_CURRENT
        // updates the extras of an existing pending intent that has the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification as soon as it is tapped.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, "promotion")
                .setSmallIcon(R.drawable.keep_ic_notification)
                .setContentTitle(context.getString(R.string.title_christmas_sale))
                .setContentText(context.getString(R.string.notification_christmas_sale))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
