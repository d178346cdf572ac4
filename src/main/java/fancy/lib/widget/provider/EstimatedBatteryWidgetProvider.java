package fancy.lib.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Home screen widget showing the battery level; a tap opens the battery info.
 */
public class EstimatedBatteryWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetHelper.update(context, appWidgetManager, appWidgetIds, context.getString(R.string.title_battery_info),
                batteryPercent(context) + "%", "battery_info");
    }

    static int batteryPercent(Context context) {
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale <= 0 ? 0 : level * 100 / scale;
    }
}
