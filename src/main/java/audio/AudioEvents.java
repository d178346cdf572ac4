package audio;

/**
 * What an audio renderer tells its listener.
 */
public interface AudioEvents {
    void onTrackInitialized(AudioOutput.TrackConfig config);

    void onInputFormatChanged(androidx.media3.common.Format format, app.callback.FormatEvaluation evaluation);

    /** Hands audio events to one listener. */
    final class Dispatcher {
        public final AudioEvents listener;

        public Dispatcher(AudioEvents listener) {
            this.listener = listener;
        }
    }
}
