package app.dispatch;

/** Told of the audio decoder's and sink's events. */
public interface AudioEventListener {
    void onAudioDecoderReleased(String decoderName);

    void onAudioTrackInitialized(PlaybackSink.TrackConfig config);

    void onDecoderCounters(androidx.media3.exoplayer.DecoderCounters counters);

    /** Hands the events to the listener on its handler's thread. */
    final class EventDispatcher {
        public final android.os.Handler handler;
        public final AudioEventListener listener;

        public EventDispatcher(android.os.Handler handler, AudioEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
