// Stand-in for Firebase Remote Config's client (FirebaseRemoteConfig, com.google.firebase:firebase-config,
// not served here): keeps the activated values and the in-app defaults in memory. There is no
// server to fetch from, so fetchAndActivate completes without activating anything new.
package app.remoteconfig;

import com.google.android.gms.tasks.Task;

import frcinternal.ConfigCache;
import frcinternal.ParameterHandler;

public class RemoteConfigClient {
    private static final RemoteConfigClient INSTANCE = new RemoteConfigClient();

    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ParameterHandler handler = new ParameterHandler(activatedCache, defaultsCache);

    public static RemoteConfigClient getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return Task.forResult(false);
    }
}
