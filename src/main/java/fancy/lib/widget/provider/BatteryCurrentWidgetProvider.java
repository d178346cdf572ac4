/*
 * Shows the battery's instantaneous current in milliamps on the widgets it is asked to update, and
 * hands the text to AppWidgetHelper with the "battery_info" jump target.
 */
package fancy.lib.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.BatteryManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Home screen widget showing the battery current in mA; a tap opens the battery info.
 */
public class BatteryCurrentWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // CURRENT_NOW is reported in microamps, so dividing by 1000 gives mA, with integer
        // division truncating toward zero: 1,250,400 µA becomes 1250 mA. Without a battery service
        // the widget shows "0 mA".
        int currentMa = batteryManager == null ? 0 : batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000;
        AppWidgetHelper.update(context, appWidgetManager, appWidgetIds, context.getString(R.string.title_battery_info),
                currentMa + " mA", "battery_info");
    }
}
