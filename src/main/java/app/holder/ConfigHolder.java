package app.holder;

import config.ConfigData;

public final class ConfigHolder {
    public ConfigData config;

    /** Told when the config is ready. */
    public interface Callback {
    }
}
