package jump;

import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import analytics.Analytics;
import logging.Logger2;

/**
 * Records launches that jump straight to a feature (from a notification, a shortcut or a push).
 */
public final class FeatureJumpHelper {
    public static final Logger2 logger = new Logger2("FeatureJumpHelper");

    public static void handleIntent(Intent intent) {
        String toFeature = intent.getStringExtra("to_feature");
        if (TextUtils.isEmpty(toFeature)) {
            return;
        }
        logger.debug("Jump to feature: " + toFeature);
        HashMap<String, String> params = new HashMap<>();
        params.put("to_feature", toFeature);
        String fromUi = intent.getStringExtra("from_ui");
        if (!TextUtils.isEmpty(fromUi)) {
            params.put("from_ui", fromUi);
        }
        Analytics.getInstance().track("jump_feature", params);
    }
}
