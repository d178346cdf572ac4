/*
 * Handles a tap on a recommendation card: index 0 opens BindNotificationDialogActivity, and any
 * other index opens BatteryInfoMainActivity. Only the index 0 branch sends a
 * CLK_RecommendedFeature analytics event, and only after the dialog activity has started. The
 * battery branch sends no event.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;
import fancy.lib.common.ui.activity.BindNotificationDialogActivity;

import java.util.HashMap;

import analytics.Analytics;

public final class BindNotificationCardClick implements CardClickListener {
    public final int index;
    public final RecommendedFeature host;

    public BindNotificationCardClick(RecommendedFeature host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        RecommendedFeature host = this.host;
        switch (index) {
            case 0:
                Context context = host.context;
                // Index 0 requires an Activity context; otherwise it logs through
                // RecommendedFeature.LOG and returns without starting anything or sending an
                // event.
                if (!(context instanceof Activity)) {
                    RecommendedFeature.LOG.d("Context must be Activity. Ignore Notification Permission card view.", null);
                } else {
                    Activity activity = (Activity) context;
                    // No new-task flag is set here, because the context is known to be an Activity
                    // at this point.
                    activity.startActivity(new Intent(activity, BindNotificationDialogActivity.class));
                    Analytics analytics = Analytics.getInstance();
                    HashMap map = new HashMap<>();
                    map.put("from", RecommendedFeature.toSourceName(host.source));
                    map.put("to", "bind_notification_permission");
                    analytics.sendEvent("CLK_RecommendedFeature", map);
                }
                return;
            default:
                context = host.context;
                Intent intent = new Intent(context, BatteryInfoMainActivity.class);
                // This branch accepts any context and adds 268435456 only when the context is not
                // an Activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return;
        }
    }
}
