package video;

import app.media.VideoSize2;

/** Told of the video renderer's events. */
public interface VideoEventListener {
    void onVideoSizeChanged(VideoSize2 size);

    /** Hands the events to the listener. */
    final class EventDispatcher {
        public final VideoEventListener listener;

        public EventDispatcher(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
