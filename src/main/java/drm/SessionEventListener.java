package drm;

/** Told of the events of a DRM session in a period of a window. */
public interface SessionEventListener {
    void onSessionEvent(int windowIndex, Object periodId);

    /** Where an event happened. */
    final class EventTarget {
        public final int windowIndex;
        public final Object periodId;

        public EventTarget(int windowIndex, Object periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
