/*
 * Pushes one title-and-value layout to each given home screen widget id, with a tap opening the
 * app at the given feature. Every provider in this package builds its own title and value text and
 * passes them here, so the layout, its view ids and the tap target are set up in a single place.
 */
package fancy.lib.widget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import jump.FeatureJumpHelper;

/**
 * Shows a widget's title and value; a tap opens the app at the widget's feature.
 */
final class AppWidgetHelper {
    static void update(Context context, AppWidgetManager manager, int[] widgetIds, String title, String value, String toFeature) {
        // The string "Widget" is passed to the jump helper as the source of the jump, next to the
        // feature key such as "battery_info" or "junk_clean".
        Intent intent = FeatureJumpHelper.newJumpIntent(context, toFeature, "Widget");
        // The request code is the feature key's hash, so widgets that jump to different features
        // keep distinct PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of an existing
        // one, and recent Android versions require an explicit mutability flag such as
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, toFeature.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // All widget ids share the one PendingIntent, but each gets a fresh RemoteViews.
        for (int widgetId : widgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.keep_widget_simple);
            views.setTextViewText(R.id.tv_widget_title, title);
            views.setTextViewText(R.id.tv_widget_value, value);
            views.setOnClickPendingIntent(R.id.ll_widget_root, pendingIntent);
            manager.updateAppWidget(widgetId, views);
        }
    }
}
