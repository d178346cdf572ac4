/*
 * Static wrappers that check the overlay app op, build a performance point, mark a shortcut as not
 * long-lived, set render node X scale, apply system window insets and save coordinator layout
 * styleable data.
 */
package app.compat;

public final class WindowScaleCompat {
    public static int checkSystemAlertWindowOp(android.app.AppOpsManager appOpsManager, int uid, java.lang.String packageName) {
        // Returns the op's mode; the NoThrow variant reports a failed check as a mode rather than
        // throwing SecurityException.
        return appOpsManager.unsafeCheckOpNoThrow("android:system_alert_window", uid, packageName);
    }

    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void disableLongLived(android.content.pm.ShortcutInfo.Builder builder) {
        builder.setLongLived(false);
    }

    public static void setScaleX(android.graphics.RenderNode renderNode, float value) {
        renderNode.setScaleX(value);
    }

    public static void applySystemWindowInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void saveCoordinatorStyleable(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.content.Context context, int[] attrs, android.util.AttributeSet attributeSet, android.content.res.TypedArray typedArray) {
        // The style attribute comes from the io.bidmachine R class; the trailing 0 means no
        // default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(
                context,
                attrs,
                attributeSet,
                typedArray,
                io.bidmachine.R.attr.coordinatorLayoutStyle,
                0
        );
    }
}
