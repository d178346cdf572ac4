/*
 * Static wrappers reading the max input size from a MediaFormat, clearing the notification
 * delegate, mapping a matrix to global space and setting render node Y translation.
 */
package app.compat;

public final class MaxInputSizeCompat {
    public static int getMaxInputSize(android.media.MediaFormat format) {
        // -1 when the key is absent.
        return format.getInteger("max-input-size", -1);
    }

    public static void clearNotificationDelegate(android.app.NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void applyMatrixToGlobal(android.graphics.Matrix matrix, android.view.View view) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void setTranslationY(android.graphics.RenderNode renderNode, float value) {
        renderNode.setTranslationY(value);
    }
}
