/*
 * A single shared instance that reads boolean settings from the remote config by the setting's
 * section and key, returning the given default when a value is missing.
 */
package r9;

import app.core2.RemoteConfig;

import y3.Setting;

/** Reads settings from the remote config. */
public final class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public final boolean getBoolean(Setting setting, boolean defaultValue) {
        return RemoteConfig.getInstance().getBoolean(setting.section, setting.key, defaultValue);
    }
}
