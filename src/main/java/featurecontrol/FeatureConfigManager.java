package featurecontrol;

import android.util.SparseArray;

import featureconfig.FeatureConfig;

/**
 * One permission config per type, made on first use.
 */
public final class FeatureConfigManager {
    private static final FeatureConfigManager INSTANCE = new FeatureConfigManager();
    private final SparseArray<FeatureConfig> configs = new SparseArray<>();

    public static FeatureConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized FeatureConfig getConfig(int type) {
        FeatureConfig config = configs.get(type);
        if (config == null) {
            config = new FeatureConfig(type);
            configs.put(type, config);
        }
        return config;
    }
}
