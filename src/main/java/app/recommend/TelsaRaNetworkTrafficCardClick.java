/*
 * Handles a tap on a recommendation card chosen by the index given at construction: 0 opens
 * TelsaRaMainActivity, and any other index opens NetworkTrafficMainActivity. Only the index 0
 * branch sends a CLK_RecommendedFeature event. Its "to" value is notification_cleaner, and its
 * "from" value comes from the host's source id through RecommendedFeature.toSourceName.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;

import java.util.HashMap;

import analytics.Analytics;

public final class TelsaRaNetworkTrafficCardClick implements CardClickListener {
    public final int index;
    public final RecommendedFeature host;

    public TelsaRaNetworkTrafficCardClick(RecommendedFeature host, int index) {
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
                Intent intent = new Intent(context, TelsaRaMainActivity.class);
                // 268435456 is added only for a non-Activity context, where starting an activity
                // needs a new task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                Analytics analytics = Analytics.getInstance();
                HashMap map = new HashMap<>();
                map.put("from", RecommendedFeature.toSourceName(host.source));
                // For example, a host source of 4 makes both "from" and "to" read
                // notification_cleaner.
                map.put("to", "notification_cleaner");
                analytics.sendEvent("CLK_RecommendedFeature", map);
                return;
            // Any non-zero index opens the network traffic screen without reporting an event.
            default:
                context = host.context;
                intent = new Intent(context, NetworkTrafficMainActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return;
        }
    }
}
