/*
 * Records in analytics that a widget was added, then posts an APPWIDGET_ENABLED WidgetEvent on the
 * default EventBus so that subscribers can react.
 */
package fancy.lib.widget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import analytics.Analytics;
import event.WidgetEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Called back once the launcher pinned a widget the user asked to add.
 */
public class AddWidgetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both a null intent and a missing "type" extra end up as "unknown" in the event
        // parameters.
        String type = intent == null ? null : intent.getStringExtra("type");
        HashMap<String, String> params = new HashMap<>();
        params.put("widget_type", type == null ? "unknown" : type);
        Analytics.getInstance().trackEvent("ACT_WidgetAdded", params);
        // The event carries the system's widget-enabled action string, even though this broadcast
        // comes from the pin callback.
        EventBus.getDefault().post(new WidgetEvent("android.appwidget.action.APPWIDGET_ENABLED"));
    }
}
