/*
 * Static wrappers that read rotation from a MediaFormat, open an image asset through a content
 * resolver, create a render node and surface transaction, set render node shadow color and
 * offsets, apply gesture insets and opt a view out of force dark; one method is empty.
 */
package app.compat;

public final class RotationDegreesCompat {
    public static int getRotationDegrees(android.media.MediaFormat mediaFormat) {
        // 0 when absent, read as no rotation.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static android.content.res.AssetFileDescriptor openImageAssetFile(android.content.ContentResolver contentResolver, android.net.Uri uri, android.os.Bundle queryArgs) throws java.io.FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", queryArgs, null);
    }

    public static android.graphics.RenderNode createComposeRenderNode() {
        return new android.graphics.RenderNode("Compose");
    }

    public static android.view.SurfaceControl.Transaction createSurfaceTransaction() {
        return new android.view.SurfaceControl.Transaction();
    }

    public static void doNothing() {
    }

    public static void setAmbientShadowColor(android.graphics.RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void disallowForceDark(android.view.View view) {
        view.setForceDarkAllowed(false);
    }

    public static void applyMandatorySystemGestureInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void offsetLeftAndRight(android.graphics.RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }
}
