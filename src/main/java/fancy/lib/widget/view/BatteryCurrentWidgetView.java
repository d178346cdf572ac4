package fancy.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Preview of the battery current widget: the latest current and a chart of recent readings.
 */
public class BatteryCurrentWidgetView extends FrameLayout {
    public final TextView currentTextView;
    public final ImageView chartImageView;

    public BatteryCurrentWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_widget_battery_current, this);
        currentTextView = findViewById(R.id.tv_widget_current);
        chartImageView = findViewById(R.id.iv_widget_chart);
    }
}
