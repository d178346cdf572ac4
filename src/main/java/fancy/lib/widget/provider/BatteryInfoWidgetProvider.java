package fancy.lib.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Home screen widget showing the battery level with the battery info; a tap opens it.
 */
public class BatteryInfoWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetHelper.update(context, appWidgetManager, appWidgetIds, context.getString(R.string.title_battery_info),
                EstimatedBatteryWidgetProvider.batteryPercent(context) + "%", "battery_info");
    }
}
