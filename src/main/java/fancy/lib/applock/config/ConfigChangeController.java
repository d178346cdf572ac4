package fancy.lib.applock.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the listeners, on the main thread, that an app lock setting or the locked apps changed.
 * The type says what changed: 1 enabled, 2 lock type, 3 password, 4 locked apps, 5 break-in
 * alerts, 6 pattern path, 7 fingerprint, 8 random keyboard, 9 delay lock, 13 disguise lock, 15
 * vibration.
 */
public final class ConfigChangeController {
    public static final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public interface Listener {
        void onConfigChanged(Context context, int type);
    }

    public static void notifyChanged(final int type, final Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onConfigChanged(context, type);
                }
            }
        });
    }
}
