package app.renderer;

import androidx.media3.common.Format;

import app.callback.FormatEvaluation;

/**
 * What a renderer tells its listener.
 */
public interface RendererListener {
    void onFormatChanged(Format format, FormatEvaluation evaluation);

    /** Hands renderer events to one listener. */
    final class Dispatcher {
        public final RendererListener listener;

        public Dispatcher(RendererListener listener) {
            this.listener = listener;
        }
    }
}
