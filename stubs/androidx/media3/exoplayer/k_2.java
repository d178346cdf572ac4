// Stand-in for media3's MediaSourceList (media3 is not served here): the media sources of a
// player, whose events a forwarding listener hands to the list's event listener.
package androidx.media3.exoplayer;

public class k_2 {
    /** Where the forwarded events go. */
    public EventListener h;

    /** Told of the events of the media sources. */
    public interface EventListener {
        /** A DRM session was acquired for the period, in the given state. */
        void A(int windowIndex, Object mediaPeriodId, int state);

        /** A load started for the period. */
        void G(int windowIndex, Object mediaPeriodId, Object loadEventInfo, Object mediaLoadData);

        /** The DRM session manager of the period failed. */
        void D(int windowIndex, Object mediaPeriodId, Exception error);

        /** A load for the period failed. */
        /** A load for the period completed. */
        void L(int windowIndex, Object mediaPeriodId, Object mediaLoadData);
        /** The period was released. */
        void K(int windowIndex, Object mediaPeriodId);
        void onLoadError(int windowIndex, Object mediaPeriodId, Object loadEventInfo, Object mediaLoadData, java.io.IOException error, boolean wasCanceled);
    }

    /** Forwards the events of one media source to the list's listener. */
    public static class a_2 {
        public final k_2 outer;

        public a_2(k_2 outer) {
            this.outer = outer;
        }
    }
}
