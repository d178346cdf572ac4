// Stand-in for Firebase Remote Config's internal config container (com.google.firebase:firebase-config,
// not served here): the config values as JSON and the A/B experiments that came with them.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public class b_2 {
    public final JSONObject b;
    public final JSONArray d;

    public b_2(JSONObject configs) {
        this(configs, new JSONArray());
    }

    public b_2(JSONObject configs, JSONArray experiments) {
        this.b = configs;
        this.d = experiments;
    }
}
