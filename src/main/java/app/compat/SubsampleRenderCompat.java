/*
 * Static wrappers reading width and subsample offset from a MediaFormat, delegating notifications
 * to Play services, and setting render node Y pivot and camera distance.
 */
package app.compat;

public final class SubsampleRenderCompat {
    public static int getWidth(android.media.MediaFormat format) {
        return format.getInteger("width", -1);
    }

    public static void setGmsNotificationDelegate(android.app.NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setPivotY(android.graphics.RenderNode renderNode, float value) {
        renderNode.setPivotY(value);
    }

    public static void setCameraDistance(android.graphics.RenderNode renderNode, float value) {
        renderNode.setCameraDistance(value);
    }

    public static long getSubsampleOffsetUs(android.media.MediaFormat format) {
        // Long.MAX_VALUE comes back when the key is absent, which keeps it apart from a real
        // offset of 0.
        return format.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }
}
