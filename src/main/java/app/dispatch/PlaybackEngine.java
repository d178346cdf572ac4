package app.dispatch;

import android.os.Looper;

/** Runs playback on its handler's looper and keeps the current playback info. */
public class PlaybackEngine {
    public final Looper handlerLooper;
    public PlaybackInfo playbackInfo;
    /** The sink listener told of changes, or null. */
    public PlaybackSink.Listener listenerSlot;

    public PlaybackEngine(Looper handlerLooper) {
        this.handlerLooper = handlerLooper;
    }
}
