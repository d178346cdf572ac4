package app.core2;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.Logger2;

/**
 * Owns the remote config provider and tells RemoteConfig once the provider has its values.
 */
public class RemoteConfigController {
    public static final Logger2 LOG = Logger2.create(RemoteConfigController.class);
    public final Provider provider;
    public volatile boolean ready;

    public RemoteConfigController(Provider provider) {
        this.provider = provider;
    }

    // Called once the provider has fetched or loaded its values
    public void onProviderReady() {
        LOG.debug("==> onProviderReady");
        ready = true;
        RemoteConfig.getInstance().notifyReady();
    }

    /**
     * The source of the values: each read takes the stored key and answers null, 0 or false when
     * the key is absent.
     */
    public abstract static class Provider {
        public void init() {
        }

        public abstract void refreshFromServer();

        public abstract boolean hasKey(String key);

        public abstract boolean getBoolean(String key);

        public abstract double getDouble(String key);

        public abstract JSONArray getJsonArray(String key);

        public abstract JSONObject getJsonObject(String key);

        public abstract long getLong(String key);

        public abstract String getString(String key);

        public abstract String getVersion();
    }
}
