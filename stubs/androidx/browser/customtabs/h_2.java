// Stand-in for an internal class of Firebase Messaging (under an obfuscated name): case 2 sets whether Google Play services may post
// the app's notifications, marks it done in the messaging preferences and completes the task.
package androidx.browser.customtabs;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class h_2 implements Runnable {
    public final int kind;
    public final Context context;
    public final TaskCompletionSource<Void> source;
    public final boolean enabled;

    public h_2(int kind, Context context, TaskCompletionSource<Void> source, boolean enabled) {
        this.kind = kind;
        this.context = context;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (enabled) {
                    manager.setNotificationDelegate("com.google.android.gms");
                } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                    manager.setNotificationDelegate(null);
                }
            }
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    .putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            source.trySetResult(null);
        }
    }
}
