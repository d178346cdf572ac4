/*
 * Process-wide singleton that starts and stops its listeners with the screen state. subscribe adds
 * a listener, registers a single screen on/off receiver when needed, and starts the new listener
 * at once if the device is interactive. The receiver then calls onStart or onStop on every
 * listener at each screen change. unsubscribe stops the removed listener and unregisters the
 * receiver once no listeners remain.
 */
package app.subscriber;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the subscribed monitors while the screen is on: each starts when subscribed (screen on)
 * and whenever the screen turns on, and stops when the screen turns off or it is unsubscribed.
 */
public final class DataSubscriber {
    @SuppressLint("StaticFieldLeak")
    private static volatile DataSubscriber instance;

    public final Context context;
    /**
     * Copy-on-write, so the receiver can iterate while subscribe or unsubscribe changes the list.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean receiverRegistered;

    public interface Listener {
        void onStart();

        void onStop();
    }

    /** The same start and stop, for monitors written against this name. */
    public interface Callback {
        void startMonitoring();

        void stopMonitoring();
    }

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only screen on and screen off, so any other action here is screen
            // off and stops the listeners.
            boolean on = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            for (Listener listener : listeners) {
                if (on) {
                    listener.onStart();
                } else {
                    listener.onStop();
                }
            }
        }
    };

    private DataSubscriber(Context context) {
        // Holding the application context keeps the singleton from retaining an activity.
        this.context = context.getApplicationContext();
    }

    public static DataSubscriber getInstance(Context context) {
        if (instance == null) {
            synchronized (DataSubscriber.class) {
                if (instance == null) {
                    instance = new DataSubscriber(context);
                }
            }
        }
        return instance;
    }

    public synchronized void subscribe(Listener listener) {
        // A duplicate subscribe is ignored, so subscribe never starts the same listener twice.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(screenReceiver, filter);
            receiverRegistered = true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // With no PowerManager, the listener is started as if the screen were on.
        if (powerManager == null || powerManager.isInteractive()) {
            listener.onStart();
        }
    }

    public synchronized void unsubscribe(Listener listener) {
        if (listeners.remove(listener)) {
            // Only a listener that was in the list gets onStop.
            listener.onStop();
        }
        if (listeners.isEmpty() && receiverRegistered) {
            context.unregisterReceiver(screenReceiver);
            receiverRegistered = false;
        }
    }
}
