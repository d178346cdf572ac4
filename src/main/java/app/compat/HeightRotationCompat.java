/*
 * Static wrappers reading height and caption service number from a MediaFormat and setting render
 * node Z rotation and elevation.
 */
package app.compat;

public final class HeightRotationCompat {
    public static int getHeight(android.media.MediaFormat format) {
        // Both reads here return -1 for a missing key.
        return format.getInteger("height", -1);
    }

    public static void setRotationZ(android.graphics.RenderNode renderNode, float value) {
        renderNode.setRotationZ(value);
    }

    public static int getCaptionServiceNumber(android.media.MediaFormat format) {
        return format.getInteger("caption-service-number", -1);
    }

    public static void setElevation(android.graphics.RenderNode renderNode, float value) {
        renderNode.setElevation(value);
    }
}
