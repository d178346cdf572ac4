// Stand-in for Google Mobile Ads' AdRequest: a built request carrying its extras.
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Keeps only custom targeting pairs, in a Bundle copied on build.
 */
public class AdRequest {
    private final Bundle extras;

    AdRequest(Builder builder) {
        this.extras = new Bundle(builder.extras);
    }

    public Bundle getCustomTargeting() {
        return extras;
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
