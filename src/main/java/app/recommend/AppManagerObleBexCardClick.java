/*
 * Handles a tap on a recommendation card whose target depends on the index given at construction:
 * index 0 opens AppManagerActivity, and every other index opens WebBrowserActivity. After starting
 * the activity, each branch sends a CLK_RecommendedFeature analytics event. Its "from" entry is
 * the host's source id mapped through RecommendedFeature.toSourceName, and its "to" entry names
 * the opened feature.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

import java.util.HashMap;

import analytics.Analytics;

public final class AppManagerObleBexCardClick implements CardClickListener {
    public final int index;
    public final RecommendedFeature host;

    public AppManagerObleBexCardClick(RecommendedFeature host, int index) {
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
                Intent intent = new Intent(context, AppManagerActivity.class);
                // The new-task flag (268435456) is needed only for non-Activity contexts; an
                // Activity starts the screen in its own task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                Analytics analytics = Analytics.getInstance();
                HashMap map = new HashMap();
                // For example, a host source of 100 gives from=main_ui, and an unmapped source
                // such as 3 gives undefined_source.
                map.put("from", RecommendedFeature.toSourceName(host.source));
                map.put("to", "app_manager");
                analytics.sendEvent("CLK_RecommendedFeature", map);
                return;
            // Any index other than 0 lands here and is reported as secure_browser.
            default:
                context = host.context;
                intent = new Intent(context, WebBrowserActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                analytics = Analytics.getInstance();
                map = new HashMap();
                map.put("from", RecommendedFeature.toSourceName(host.source));
                map.put("to", "secure_browser");
                analytics.sendEvent("CLK_RecommendedFeature", map);
                return;
        }
    }
}
