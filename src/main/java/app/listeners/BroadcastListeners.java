/*
 * Static registry of listeners; dispatch hands each intent to them in registration order on the
 * caller's thread. The copy-on-write list lets listeners be added or removed during a dispatch.
 */
package app.listeners;

import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners told of broadcast intents. */
public final class BroadcastListeners {
    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private BroadcastListeners() {
    }

    public interface Listener {
        void onBroadcast(Intent intent);
    }

    public static void dispatch(Intent intent) {
        for (Listener listener : listeners) {
            listener.onBroadcast(intent);
        }
    }
}
