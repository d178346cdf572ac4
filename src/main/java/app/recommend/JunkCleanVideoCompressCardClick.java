/*
 * Handles a tap on a recommendation card by opening one of two screens chosen by the index given
 * at construction: 0 starts PrepareScanJunkActivity, and every other value starts
 * VideoCompressMainActivity. Both branches then send a CLK_RecommendedFeature analytics event. Its
 * "from" entry is derived from the shared host's source id, and its "to" entry names the started
 * feature.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.HashMap;

import analytics.Analytics;

public final class JunkCleanVideoCompressCardClick implements CardClickListener {
    public final int index;
    public final RecommendedFeature host;

    public JunkCleanVideoCompressCardClick(RecommendedFeature host, int index) {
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
                Intent intent = new Intent(context, PrepareScanJunkActivity.class);
                // Adding 268435456 (FLAG_ACTIVITY_NEW_TASK) only for a non-Activity context lets
                // the start succeed from an application or service context.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                Analytics analytics = Analytics.getInstance();
                HashMap map = new HashMap();
                // The event is sent after startActivity, so a start that throws does so before
                // anything is reported.
                map.put("from", RecommendedFeature.toSourceName(host.source));
                map.put("to", "junk_clean");
                analytics.sendEvent("CLK_RecommendedFeature", map);
                return;
            // Index 1 and any other non-zero value all open the video compressor.
            default:
                context = host.context;
                intent = new Intent(context, VideoCompressMainActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                analytics = Analytics.getInstance();
                map = new HashMap();
                map.put("from", RecommendedFeature.toSourceName(host.source));
                map.put("to", "video_compress");
                analytics.sendEvent("CLK_RecommendedFeature", map);
                return;
        }
    }
}
