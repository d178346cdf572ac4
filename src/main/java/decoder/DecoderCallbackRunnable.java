package decoder;

import app.dispatch.AudioEventListener;
import app.dispatch.PlaybackSink;

/** Hands a decoder event to its listener; kind 3 is an audio track that was set up. */
public final class DecoderCallbackRunnable implements Runnable {
    public final int kind;
    public final AudioEventListener.EventDispatcher dispatcher;
    public final Object payload;

    public DecoderCallbackRunnable(int kind, AudioEventListener.EventDispatcher dispatcher, Object payload) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.payload = payload;
    }

    @Override
    public final void run() {
        dispatcher.listener.onAudioTrackInitialized((PlaybackSink.TrackConfig) payload);
    }
}
