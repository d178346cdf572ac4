/*
 * A process-wide dispatcher, built lazily with double-checked locking, that passes each battery
 * status to every listener in its list together with the period code the caller gives.
 */
package batterymonitor;

import java.util.ArrayList;
import java.util.List;

import battery.BatteryStatus;

/** Hands each battery status to the listeners of its period (0 every tick, 1 minute, 2 hour). */
public final class BatteryInfoDispatcher {
    private static volatile BatteryInfoDispatcher instance;

    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        /**
         * The period is 0 for every tick, 1 for a minute and 2 for an hour.
         */
        void onBatteryStatus(BatteryStatus status, int period);
    }

    public static BatteryInfoDispatcher getInstance() {
        if (instance == null) {
            synchronized (BatteryInfoDispatcher.class) {
                if (instance == null) {
                    instance = new BatteryInfoDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatch(BatteryStatus status, int period) {
        // The loop walks a snapshot of the list, so a listener that registers or unregisters
        // during the callback causes no ConcurrentModificationException. Such a change takes
        // effect on the next dispatch.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onBatteryStatus(status, period);
        }
    }
}
