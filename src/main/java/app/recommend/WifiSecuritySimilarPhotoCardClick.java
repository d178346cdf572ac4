/*
 * Handles a tap on a recommendation card: index 0 opens WifiSecurityMainActivity, and every other
 * index opens SimilarPhotoMainActivity, both through the host's shared Context. Only the similar
 * photos branch reports a CLK_RecommendedFeature event. Its "from" entry is mapped from the host's
 * source id, and its "to" entry is fixed to similar_photos.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import java.util.HashMap;

import analytics.Analytics;

public final class WifiSecuritySimilarPhotoCardClick implements CardClickListener {
    public final int index;
    public final RecommendedFeature host;

    public WifiSecuritySimilarPhotoCardClick(RecommendedFeature host, int index) {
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
                Intent intent = new Intent(context, WifiSecurityMainActivity.class);
                // The new-task flag value 268435456 is set only when the context is not an
                // Activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return;
            default:
                context = host.context;
                intent = new Intent(context, SimilarPhotoMainActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                // The event is sent after startActivity, so a start that throws leaves no event;
                // for example, a host source of 7 gives from=similar_photos.
                Analytics analytics = Analytics.getInstance();
                HashMap map = new HashMap();
                map.put("from", RecommendedFeature.toSourceName(host.source));
                map.put("to", "similar_photos");
                analytics.sendEvent("CLK_RecommendedFeature", map);
                return;
        }
    }
}
