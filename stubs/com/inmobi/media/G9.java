// Stand-in for an internal class of the InMobi SDK: keeps the last config it was handed.
package com.inmobi.media;

import org.json.JSONObject;

public final class G9 {
    public static JSONObject lastConfig;

    private G9() {
    }

    public static synchronized void b(JSONObject config) {
        lastConfig = config;
    }

    public static android.content.Context lastContext;

    public static synchronized void a(android.content.Context context) {
        lastContext = context;
    }
}
