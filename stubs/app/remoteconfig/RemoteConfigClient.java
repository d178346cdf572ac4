// Stand-in for Firebase Remote Config's client (FirebaseRemoteConfig, com.google.firebase:firebase-config,
// not served here): keeps the activated values and the in-app defaults in memory. There is no
// server to fetch from, so fetchAndActivate completes without activating anything new.
package app.remoteconfig;

import com.google.android.gms.tasks.Task;

import app.abt.ExperimentManager;

import frcinternal.ConfigCache;
import frcinternal.ParameterHandler;

public class RemoteConfigClient {
    private static final RemoteConfigClient INSTANCE = new RemoteConfigClient();

    /** The values fetched and not yet activated. */
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ParameterHandler handler = new ParameterHandler(activatedCache, defaultsCache);
    /** The A/B testing experiments; none while A/B testing is not set up. */
    public ExperimentManager experimentManager;
    public final RolloutsPublisher rolloutsPublisher = new RolloutsPublisher();

    /** Reads each experiment object of the array into a map of its string values. */
    public static java.util.List<java.util.Map<String, String>> parseExperiments(org.json.JSONArray array) throws org.json.JSONException {
        java.util.List<java.util.Map<String, String>> experiments = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject object = array.getJSONObject(i);
            java.util.Map<String, String> experiment = new java.util.HashMap<>();
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                experiment.put(key, object.getString(key));
            }
            experiments.add(experiment);
        }
        return experiments;
    }

    public static RemoteConfigClient getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return Task.forResult(false);
    }
}
