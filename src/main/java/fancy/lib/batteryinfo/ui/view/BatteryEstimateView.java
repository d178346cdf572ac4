package fancy.lib.batteryinfo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The battery info screen's estimate: the charging power and speed, and the hours and minutes
 * left until full or until empty.
 */
public class BatteryEstimateView extends LinearLayout {
    public final TextView powerText;
    public final TextView chargeSpeedText;
    public final TextView detailText;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView stateText;

    public BatteryEstimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_battery_estimate, this, true);
        powerText = findViewById(R.id.tv_power);
        chargeSpeedText = findViewById(R.id.tv_charge_speed);
        detailText = findViewById(R.id.tv_detail);
        hourText = findViewById(R.id.tv_hour);
        minuteText = findViewById(R.id.tv_minute);
        stateText = findViewById(R.id.tv_state);
    }

    /** Shows the level text and whether the time shown is until full (charging) or until empty. */
    public void updateChargingState(String levelText, boolean charging) {
        stateText.setText(getResources().getString(charging ? R.string.text_time_to_full : R.string.text_time_to_empty, levelText));
    }
}
