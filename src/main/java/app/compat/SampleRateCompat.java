/*
 * Static wrappers reading sample rate from a MediaFormat, setting audio capture policy and system
 * gesture insets, and marking a render node as having overlapping rendering.
 */
package app.compat;

public final class SampleRateCompat {
    public static int getSampleRate(android.media.MediaFormat format) {
        return format.getInteger("sample-rate", -1);
    }

    public static void setAllowedCapturePolicy(android.media.AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void applySystemGestureInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static boolean enableOverlappingRendering(android.graphics.RenderNode renderNode) {
        // Returns true only when the value actually changed.
        return renderNode.setHasOverlappingRendering(true);
    }
}
