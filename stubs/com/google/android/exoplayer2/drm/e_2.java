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

        /** The last DRM session manager error told to this listener, or null. */
        public Exception error;

        /** How often the DRM session was released for this listener. */
        public int releases;

        /** Tells this listener that the DRM session was released. */
        public void c() {
            releases++;
        }

        /** Tells this listener that the DRM session manager failed. */
        public void e(Exception error) {
            this.error = error;
        }
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Tells every listener that a DRM session was acquired. */
    public void o(int windowIndex, Object mediaPeriodId, int state) {
        for (Listener listener : listeners) {
            listener.onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
        }
    }

    /** The window and period whose DRM keys were loaded last. */
    public int keysLoadedWindowIndex = -1;
    public Object keysLoadedPeriodId;

    public void B(int windowIndex, Object mediaPeriodId) {
        keysLoadedWindowIndex = windowIndex;
        keysLoadedPeriodId = mediaPeriodId;
    }

    /** The window and period whose DRM session was released last. */
    public int releasedWindowIndex = -1;
    public Object releasedPeriodId;

    public void H(int windowIndex, Object mediaPeriodId) {
        releasedWindowIndex = windowIndex;
        releasedPeriodId = mediaPeriodId;
    }

    /** How often DRM keys were loaded. */
    public int keysLoaded;

    /** DRM keys were loaded for the window's period. */
    public void g(int windowIndex, Object mediaPeriodId) {
        keysLoaded++;
    }

    /** The last DRM session manager error reported. */
    public Exception lastError;

    /** The DRM session manager of the window's period failed. */
    public void p(int windowIndex, Object mediaPeriodId, Exception error) {
        lastError = error;
    }
}
