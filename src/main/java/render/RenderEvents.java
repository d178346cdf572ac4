package render;

import app.callback.DecoderTally;

/**
 * What a renderer tells its listener.
 */
public interface RenderEvents {
    void onDisabled(DecoderTally counters);

    /** Hands renderer events to one listener. */
    final class Dispatcher {
        public final RenderEvents listener;

        public Dispatcher(RenderEvents listener) {
            this.listener = listener;
        }
    }
}
