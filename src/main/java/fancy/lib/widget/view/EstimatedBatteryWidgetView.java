/*
 * Inflates the estimated battery preview layout into this frame and keeps its status text, time
 * text and progress image as public final fields, set once in the constructor.
 */
package fancy.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Preview of the estimated battery widget: charging state, time left and a level ring.
 */
public class EstimatedBatteryWidgetView extends FrameLayout {
    public final TextView statusTextView;
    public final TextView timeTextView;
    public final ImageView progressImageView;

    public EstimatedBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the lookups below, which search the children this inflation adds.
        inflate(context, R.layout.view_widget_estimated_battery, this);
        statusTextView = findViewById(R.id.tv_widget_status);
        timeTextView = findViewById(R.id.tv_widget_time);
        progressImageView = findViewById(R.id.iv_widget_progress);
    }
}
