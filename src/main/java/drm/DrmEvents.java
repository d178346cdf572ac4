package drm;

/**
 * Told of DRM session events for a media period.
 */
public interface DrmEvents {
    void onDrmSessionEvent(int windowIndex, Object periodId);

    /** The period whose events a listener is told of. */
    final class Dispatcher {
        public final int windowIndex;
        public final Object periodId;

        public Dispatcher(int windowIndex, Object periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
