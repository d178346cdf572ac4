/*
 * Static helpers building a 1280x720 at 60 fps performance point, setting render node X rotation
 * and saving ViewPager2 styleable attribute data for inspection.
 */
package app.compat;

public final class PerformancePointCompat {
    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint createHd60PerformancePoint() {
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void setRotationX(android.graphics.RenderNode renderNode, float value) {
        renderNode.setRotationX(value);
    }

    public static void saveViewPagerStyleable(androidx.viewpager2.widget.ViewPager2 viewPager2, android.content.Context context, int[] attrs, android.util.AttributeSet attributeSet, android.content.res.TypedArray typedArray) {
        // Both trailing zeros fill the default style attribute and default style resource, meaning
        // none.
        viewPager2.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0, 0);
    }
}
