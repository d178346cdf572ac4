package app.holder;

import config.ConfigData;

public final class ConfigHolder {
    public ConfigData config;
}
