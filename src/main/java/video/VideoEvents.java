package video;

import decoder.DecoderTotals;

/**
 * What a video renderer tells its listener.
 */
public interface VideoEvents {
    void onEnabled(DecoderTotals counters);

    void onInputFormatChanged(exoplayer.TrackFormat format, app.callback.FormatEvaluation evaluation);

    /** Hands video events to one listener. */
    final class Dispatcher {
        public final VideoEvents listener;

        public Dispatcher(VideoEvents listener) {
            this.listener = listener;
        }
    }
}
