/*
 * Inflates the battery info preview layout into this frame and exposes its text and image views as
 * public final fields, so callers can fill in the state, time, current, battery image and chart.
 */
package fancy.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Preview of the battery info widget: state, time left, level, current and a current chart.
 */
public class BatteryInfoWidgetView extends FrameLayout {
    public final TextView statusTextView;
    public final TextView timeTextView;
    public final TextView currentTextView;
    public final ImageView batteryImageView;
    public final ImageView chartImageView;

    public BatteryInfoWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating comes first: findViewById would return null before the layout's children are
        // attached to this frame.
        inflate(context, R.layout.view_widget_battery_info, this);
        statusTextView = findViewById(R.id.tv_widget_status);
        timeTextView = findViewById(R.id.tv_widget_time);
        currentTextView = findViewById(R.id.tv_widget_current);
        batteryImageView = findViewById(R.id.iv_widget_battery);
        chartImageView = findViewById(R.id.iv_widget_chart);
    }
}
