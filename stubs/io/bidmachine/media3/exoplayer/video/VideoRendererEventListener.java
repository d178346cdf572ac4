// Stand-in for BidMachine's bundled media3 VideoRendererEventListener (an outside SDK no registry
// serves).
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.media3.common.VideoSize;

/** Hears of a video renderer's errors and size changes. */
public interface VideoRendererEventListener {
    default void onVideoCodecError(Exception error) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    /** Hands renderer events to its listener, if any. */
    final class EventDispatcher {
        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }

        public static void b(EventDispatcher dispatcher, Exception error) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onVideoCodecError(error);
            }
        }

        public static void e(EventDispatcher dispatcher, VideoSize videoSize) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onVideoSizeChanged(videoSize);
            }
        }
    }
}
