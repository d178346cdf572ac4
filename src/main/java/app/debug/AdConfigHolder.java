package app.debug;

import android.content.Context;

import app.core2.RemoteConfig;
import core.ConfigKey;
import logging.Logger2;

public final class AdConfigHolder {
    public static final Logger2 LOG = new Logger2("AdConfigHolder");
    public static final Logger2 LOGGER = LOG;

    /** Whether ads wait for the consent (UMP) flow first; a remote switch, off unless set. */
    public static boolean isUmpEnabled(Context context) {
        return RemoteConfig.getInstance().getBoolean("ads", "IsUmpEnabled", false);
    }

    /**
     * Key named "ad_config"; every user shares this one static instance.
     */
    public static final ConfigKey adConfigKey = new ConfigKey("ad_config");
}
