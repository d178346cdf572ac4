package audio;

/** Reports the audio sink's failures. */
public final class QueryHandler {

    /** Told of a failure of the audio sink. */
    public interface Listener {
        void onAudioSinkError(Exception error);

        void onAudioDecoderReleased(String decoderName);
    }

    /** Builds a handler around its listener. */
    public static final class QueryHandlerBuilder {
        public final Listener listener;

        public QueryHandlerBuilder(Listener listener) {
            this.listener = listener;
        }
    }
}
