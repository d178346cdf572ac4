// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher: hands DRM session events to
// its listeners.
package com.google.android.exoplayer2.drm;

import java.util.concurrent.CopyOnWriteArrayList;

public class e_2 {
    /** Told when a DRM session is acquired. */
    public interface Listener {
        void onDrmSessionAcquired(int windowIndex, Object mediaPeriodId, int state);
    }

    /** A listener with the window it listens for. */
    public static class a_2 {
        public final int a;
        public final Object b;

        public a_2(int windowIndex, Object mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Tells every listener that a DRM session was acquired. */
    public void o(int windowIndex, Object mediaPeriodId, int state) {
        for (Listener listener : listeners) {
            listener.onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
        }
    }
}
