/*
 * Shows whether the phone is charging and the time left, to full while charging or of use
 * otherwise, taken from the shared BatteryHelper. batteryPercent also serves
 * BatteryInfoWidgetProvider, reading the level from the sticky battery broadcast.
 */
package fancy.lib.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Locale;

import battery.BatteryHelper;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Home screen widget showing the charging state and the time left (to full while charging); a tap
 * opens the battery info.
 */
public class EstimatedBatteryWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        BatteryHelper helper = BatteryHelper.getInstance(context);
        boolean charging = helper.isCharging();
        // Both values are in milliseconds, as the format below divides them by 3,600,000 and
        // 60,000.
        long remaining = charging ? helper.getRemainingChargeTime() : helper.remainingUsageTime;
        // Whole hours, then the minutes left over: 5,400,000 ms gives "01 h  30 m".
        AppWidgetHelper.update(context, appWidgetManager, appWidgetIds, context.getString(charging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging),
                String.format(Locale.US, "%02d h  %02d m", remaining / 3600000, remaining % 3600000 / 60000), "battery_info");
    }

    static int batteryPercent(Context context) {
        // With a null receiver nothing is registered; the call only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if there is none.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales the level to a percentage, for example 45 of 50 becomes 90. A scale of zero or
        // below returns 0 rather than dividing by zero.
        return scale <= 0 ? 0 : level * 100 / scale;
    }
}
