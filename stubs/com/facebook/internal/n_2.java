// Stand-in for the Facebook SDK's internal feature manager: features are on unless turned off.
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Set;

public final class n_2 {
    private static final Set<l_2.b_2> disabled = EnumSet.noneOf(l_2.b_2.class);

    private n_2() {
    }

    public static void setEnabled(l_2.b_2 feature, boolean enabled) {
        if (enabled) {
            disabled.remove(feature);
        } else {
            disabled.add(feature);
        }
    }

    /** Tells the request's callback whether its feature is enabled. */
    public static void c(m_2 request) {
        request.callback.h(!disabled.contains(request.feature));
    }

    /** The gatekeepers fetched for each app id. */
    public static final java.util.Map<String, org.json.JSONObject> gatekeepers = new java.util.concurrent.ConcurrentHashMap<>();

    /** The gatekeepers answer; with no network behind this stand-in, an empty one. */
    public static org.json.JSONObject a() {
        return new org.json.JSONObject();
    }

    /** Keeps the gatekeepers of the app. */
    public static void d(String applicationId, org.json.JSONObject answer) {
        gatekeepers.put(applicationId, answer);
    }
}
