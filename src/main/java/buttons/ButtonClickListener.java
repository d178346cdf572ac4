/*
 * Handles a tap on the widget screen's battery current option. It passes the work through the
 * activity's runIfPinSupported. That work requests the BatteryCurrentWidgetProvider widget, then
 * logs a CLK_AddWidget analytics event with widget_type set to BatteryCurrent.
 */
package buttons;

import android.view.View;

import java.util.HashMap;

import analytics.Analytics;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.provider.BatteryCurrentWidgetProvider;

/**
 * Kind 19: the widget screen's battery current widget, which asks the launcher to pin it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;
    public final int kind;

    public ButtonClickListener(WidgetFunctionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.runIfPinSupported(() -> {
            activity.addWidget(BatteryCurrentWidgetProvider.class, "battery_current_widget");
            HashMap<String, String> params = new HashMap<>();
            params.put("widget_type", "BatteryCurrent");
            Analytics.getInstance().trackEvent("CLK_AddWidget", params);
        });
    }
}
