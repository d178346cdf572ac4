package app.debug;

import common.ConfigKey;

public final class AdConfigHolder {

    /**
     * Key named "ad_config"; every user shares this one static instance.
     */
    public static final ConfigKey adConfigKey = new ConfigKey("ad_config");
}
