// Stand-in for an internal class of media3's ExoPlayer (no media3 is served here): a player part
// whose listener c is told of events for a media period.
package androidx.media3.exoplayer;

public class j_2 {
    /** Told of an event for a media period. */
    public interface Listener {
        void B(Object eventTime, Object mediaPeriodId);
    }

    public final Listener c;

    public j_2(Listener c) {
        this.c = c;
    }
}
