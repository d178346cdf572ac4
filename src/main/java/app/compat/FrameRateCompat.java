/*
 * Static wrappers that read frame rate and pixel aspect ratio from a MediaFormat with fallbacks,
 * drop its codecs string, copy window insets into a builder, map a matrix into view space and set
 * render node translation and outline.
 */
package app.compat;

public final class FrameRateCompat {
    public static float getFrameRate(android.media.MediaFormat format) {
        // -1.0 is returned when the format has no frame rate.
        return format.getFloat("frame-rate", -1.0F);
    }

    public static android.view.WindowInsets.Builder createWindowInsetsBuilderFrom(android.view.WindowInsets windowInsets) {
        return new android.view.WindowInsets.Builder(windowInsets);
    }

    public static void transformMatrixToLocal(android.graphics.Matrix matrix, android.view.View view) {
        view.transformMatrixToLocal(matrix);
    }

    public static void setTranslationX(android.graphics.RenderNode renderNode, float value) {
        renderNode.setTranslationX(value);
    }

    public static void setOutline(android.graphics.RenderNode renderNode, android.graphics.Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void removeCodecsString(android.media.MediaFormat format) {
        format.removeKey("codecs-string");
    }

    public static float getPixelWidthHeightRatio(android.media.MediaFormat format) {
        // Defaults to 1.0, square pixels, when the key is absent.
        return format.getFloat("pixel-width-height-ratio-float", 1.0F);
    }
}
