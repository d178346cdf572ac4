/*
 * Sends analytics through FirebaseAnalytics: startTracking creates the instance and sets the user
 * id, and logEvent, setUserProperties and trackPurchase then write through it. Names and values
 * are reshaped first: hyphens become underscores, and event names, property keys and property
 * values are cut to 40, 24 and 36 characters. The flush, identity and screen calls do nothing.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import logging.Logger2;
import common.UserIdUtils;
import app.core2.TaskDispatcher;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseTracker extends BaseTracker {
    public static final Logger2 LOG = new Logger2("EasyTracker/FirebaseTrackHandler");

    /**
     * Null until startTracking runs; logEvent and setUserProperties dereference it, so calling
     * them earlier throws NullPointerException.
     */
    public FirebaseAnalytics analytics;
    public final Context context;

    public FirebaseTracker(Context context) {
        this.context = context;
    }

    @Override
    public final void onFlush() {
    }

    @Override
    public final void logEvent(String eventName, Map<String, Object> parameters) {
        Bundle bundle = null;
        // A null map gives a null Bundle, and entries of other types, null values included, are
        // skipped.
        if (parameters != null) {
            bundle = new Bundle();
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                Object val = entry.getValue();
                String key = entry.getKey();
                if (val instanceof Integer) {
                    bundle.putInt(key, ((Integer) val).intValue());
                } else if (val instanceof Boolean) {
                    bundle.putBoolean(key, ((Boolean) val).booleanValue());
                } else if (val instanceof Float) {
                    bundle.putFloat(key, ((Float) val).floatValue());
                } else if (val instanceof Double) {
                    bundle.putDouble(key, ((Double) val).doubleValue());
                } else if (val instanceof Long) {
                    bundle.putLong(key, ((Long) val).longValue());
                } else if (val instanceof String) {
                    bundle.putString(key, (String) val);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        String name = eventName;
        // For example "scan-junk-done" becomes "scan_junk_done", and a name longer than 40
        // characters keeps only its first 40.
        if (eventName != null && eventName.contains("-")) {
            name = eventName.replace("-", "_");
        }
        String truncated = name;
        if (name != null && name.length() > 40) {
            truncated = name.substring(0, 40);
        }
        firebaseAnalytics.logEvent(truncated, bundle);
    }

    @Override
    public final void setUserIdentity(UserIdentity identity) {
    }

    @Override
    public final void setUserProperties(ArrayList properties) {
        if (properties != null) {
            if (properties.isEmpty()) return;
            for (int i = 0; i < properties.size(); i++) {
                Pair pair = (Pair) properties.get(i);
                String first = (String) pair.first;
                String second = (String) pair.second;
                // A null value is sent as an empty string, while a pair with a null key is skipped
                // entirely.
                if (second == null) second = "";
                if (first != null) {
                    FirebaseAnalytics firebaseAnalytics = this.analytics;

                    String cleanKey = first;
                    if (first.contains("-")) {
                        cleanKey = first.replace("-", "_");
                    }
                    String finalKey = cleanKey;
                    if (cleanKey != null) {
                        finalKey = cleanKey;
                        // A key longer than 24 characters keeps its first 24, and a value longer
                        // than 36 keeps its first 36; a 30-character key loses its last 6.
                        if (cleanKey.length() > 24) {
                            finalKey = cleanKey.substring(0, 24);
                        }
                    }
                    if (second.length() > 36) {
                        second = second.substring(0, 36);
                    }
                    firebaseAnalytics.setUserProperty(finalKey, second);
                }
            }
        }
    }

    @Override
    public final void startTracking(Runnable callback) {
        // The instance is stored first so the other methods can use it; the user id comes from the
        // inherited application field.
        FirebaseAnalytics firebaseAnalytics = this.analytics = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
        String userId = UserIdUtils.getUserId(this.application);
        firebaseAnalytics.setUserId(userId);
        // The follow-up (code 2) runs on the main looper 1200 ms later, but the callback runs at
        // once without waiting for it.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 2), 1200L);
        callback.run();
    }

    @Override
    public final void trackPurchase(IapRevenueData purchase) {
        HashMap<String, Object> log = new PurchaseParams(purchase);
        this.logEvent("th_in_app_purchase", log);
        StringBuilder groupBuilder = new StringBuilder();
        // After the event is sent, a debug line is built that starts with a newline only when
        // there are two or more parameters and then lists each as "key => value" on its own line.
        if (log.size() > 1) {
            groupBuilder.append("\n");
        }
        for (Map.Entry<String, Object> entry : log.entrySet()) {
            groupBuilder.append(entry.getKey());
            groupBuilder.append(" => ");
            groupBuilder.append(entry.getValue());
            groupBuilder.append("\n");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("sendEvent, eventId: " + "th_in_app_purchase" + ", parameters: ");
        sb.append(groupBuilder.toString());
        LOG.debug(sb.toString());
    }

    @Override
    public final void trackScreen(String screenName) {
    }
}
