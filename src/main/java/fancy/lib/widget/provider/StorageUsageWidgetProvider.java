/*
 * Shows used and total storage as "used/total", both formatted by
 * StorageUsageWidgetView.formatSize, on each widget. A tap jumps to the "junk_clean" feature.
 */
package fancy.lib.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import fancy.lib.widget.view.StorageUsageWidgetView;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import storage.StorageStats;

/**
 * Home screen widget showing the storage in use; a tap opens the junk cleaner.
 */
public class StorageUsageWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // formatSize puts no space before the unit, so 64 GiB used of 128 GiB reads "64GB/128GB".
        String value = StorageUsageWidgetView.formatSize(StorageStats.getUsedSize()) + "/"
                + StorageUsageWidgetView.formatSize(StorageStats.getTotalSize());
        AppWidgetHelper.update(context, appWidgetManager, appWidgetIds, context.getString(R.string.storage_space), value, "junk_clean");
    }
}
