package adsupport;

import android.app.Activity;

/**
 * The activity the ad SDKs load with, kept from the first screen that sets it.
 */
public final class HeldActivityHolder {
    private static final HeldActivityHolder INSTANCE = new HeldActivityHolder();

    public Activity heldActivity;

    public static HeldActivityHolder getInstance() {
        return INSTANCE;
    }
}
