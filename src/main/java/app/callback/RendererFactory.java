package app.callback;

import android.os.Handler;

/**
 * Supplies the player's renderers. The four listener arguments receive video, audio, text and
 * metadata output respectively.
 */
public interface RendererFactory {

    /**
     * Creates renderers.
     *
     * @param eventHandler A handler for events.
     * @return The renderers.
     */
    androidx.media3.exoplayer.m_2[] createRenderers(
            Handler eventHandler,
            androidx.media3.exoplayer.e_2.b_2 videoRendererEventListener,
            androidx.media3.exoplayer.e_2.b_2 audioRendererEventListener,
            androidx.media3.exoplayer.e_2.b_2 textRendererOutput,
            androidx.media3.exoplayer.e_2.b_2 metadataRendererOutput);

}
