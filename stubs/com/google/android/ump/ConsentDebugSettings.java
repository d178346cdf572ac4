// Stand-in for the User Messaging Platform's ConsentDebugSettings.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * isTestDevice turns true as soon as any hashed id is added, whatever device runs the app, while
 * the User Messaging Platform checks the id of this device.
 */
public class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceHashedIds = new ArrayList<>(builder.testDeviceHashedIds);
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    public boolean isTestDevice() {
        return !testDeviceHashedIds.isEmpty();
    }

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    public static class Builder {
        final Context context;
        int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
