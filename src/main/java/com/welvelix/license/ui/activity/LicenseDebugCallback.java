/*
 * Holds the LicenseDebugActivity it is created with, as an ActivityCallback with no methods of its
 * own here.
 */
package com.welvelix.license.ui.activity;

import listener.ActivityCallback;

public final class LicenseDebugCallback implements ActivityCallback {
    public final LicenseDebugActivity activity;

    public LicenseDebugCallback(LicenseDebugActivity activity) {
        this.activity = activity;
    }
}
