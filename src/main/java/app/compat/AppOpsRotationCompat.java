/*
 * Static one-line wrappers over platform calls: an app-op check for usage stats, a defaulted
 * MediaFormat integer read, a blend-mode color filter factory, and render node and window insets
 * setters.
 */
package app.compat;

public final class AppOpsRotationCompat {
    public static int checkGetUsageStatsOp(android.app.AppOpsManager appOpsManager, int uid, java.lang.String packageName) {
        return appOpsManager.unsafeCheckOp("android:get_usage_stats", uid, packageName);
    }

    /**
     * Yields 0 when the key is absent, so a missing key and a stored 0 read the same.
     */
    public static int getIntegerByKey(android.media.MediaFormat mediaFormat, java.lang.String key) {
        return mediaFormat.getInteger(key, 0);
    }

    public static android.graphics.BlendModeColorFilter createBlendModeColorFilter(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    public static void setRotationY(android.graphics.RenderNode renderNode, float value) {
        renderNode.setRotationY(value);
    }

    public static void setClipToOutline(android.graphics.RenderNode renderNode, boolean enabled) {
        renderNode.setClipToOutline(enabled);
    }

    public static void applyStableInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setStableInsets(insets);
    }
}
