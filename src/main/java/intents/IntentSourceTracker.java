package intents;

import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import analytics.Analytics;

/**
 * Records which part of the app (or a notification, widget or shortcut) opened a screen.
 */
public final class IntentSourceTracker {
    public static void track(Intent intent) {
        if (intent == null) {
            return;
        }
        String fromUi = intent.getStringExtra("from_ui");
        if (TextUtils.isEmpty(fromUi) || intent.getComponent() == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("from", fromUi);
        params.put("to", intent.getComponent().getShortClassName());
        Analytics.getInstance().trackEvent("OTH_OpenFrom", params);
    }
}
