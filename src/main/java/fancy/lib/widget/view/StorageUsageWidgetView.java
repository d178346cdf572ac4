/*
 * Builds the storage widget preview and formats byte counts into a number and a binary unit.
 * formatSize is also used by StorageUsageWidgetProvider for the real widget.
 */
package fancy.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Preview of the storage usage widget: the widget's own content, drawn into a preview image.
 */
public class StorageUsageWidgetView extends FrameLayout {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public final ImageView previewImageView;
    /** The widget's content, laid out apart and drawn into the preview. */
    public final View contentView;
    public final TextView sizeTextView;

    public StorageUsageWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_widget_storage_usage_preview, this);
        previewImageView = findViewById(R.id.iv_widget_preview);
        // Inflated with no parent, so this view is not part of the frame's hierarchy and sizes
        // nothing by itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.keep_widget_storage_usage, null);
        sizeTextView = contentView.findViewById(R.id.tv_widget_size);
    }

    /** "12.3" and "GB" for 12.3 GB. */
    public static Pair<String, String> splitSizeAndUnit(long bytes) {
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example,
        // 13,207,024,435 bytes divided three times gives about 12.3 in GB, and negative input
        // stays in B.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // The "0.#" pattern keeps at most one decimal and drops a trailing zero, so 1024 bytes
        // gives "1" and "KB". The decimal separator follows the default locale.
        return new Pair<>(new DecimalFormat("0.#").format(size), UNITS[unit]);
    }

    /**
     * Joins the two parts with no space, giving "12.3GB".
     */
    public static String formatSize(long bytes) {
        Pair<String, String> pair = splitSizeAndUnit(bytes);
        return pair.first + pair.second;
    }
}
