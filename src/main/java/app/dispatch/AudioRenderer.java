package app.dispatch;

/** Renders audio; its sink reports through the event dispatcher. */
public class AudioRenderer {
    public final AudioEventListener.EventDispatcher eventDispatcher;
    public final Object lock = new Object();
    /** Told of the renderer's state changes, or null; read under lock. */
    public Object listener;

    public AudioRenderer(AudioEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Takes the sink's events for the renderer. */
    public final class SinkListener implements PlaybackSink.Listener {
        public final AudioRenderer outer = AudioRenderer.this;
    }
}
