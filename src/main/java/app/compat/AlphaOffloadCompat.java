/*
 * Static pass-throughs that set a render node's alpha and toggle offloaded playback on an audio
 * track builder.
 */
package app.compat;

public final class AlphaOffloadCompat {
    public static void setAlpha(android.graphics.RenderNode renderNode, float value) {
        renderNode.setAlpha(value);
    }

    public static void setOffloadedPlayback(android.media.AudioTrack.Builder builder, boolean enabled) {
        builder.setOffloadedPlayback(enabled);
    }
}
