package jump;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import analytics.Analytics;
import fancy.lib.main.ui.activity.LandingActivity;
import logging.Logger2;

/**
 * Makes and records launches that jump straight to a feature (from a notification, a widget, a
 * shortcut or a push).
 */
public final class FeatureJumpHelper {
    public static final Logger2 logger = new Logger2("FeatureJumpHelper");

    /** A launch of the landing screen that goes on to the feature; fromUi names where it came from. */
    public static Intent newJumpIntent(Context context, String toFeature, String fromUi) {
        Intent intent = new Intent(context, LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("to_feature", toFeature);
        intent.putExtra("from_ui", fromUi);
        return intent;
    }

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
