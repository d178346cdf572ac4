// Stand-in for Google Mobile Ads' RequestConfiguration: test device ids and child-directed tag.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carries only the test device ids and the child-directed tag, while the SDK's class also holds
 * other settings such as the maximum ad content rating.
 */
public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    private final List<String> testDeviceIds;
    private final int tagForChildDirectedTreatment;

    RequestConfiguration(Builder builder) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceIds));
        this.tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public static final class Builder {
        final List<String> testDeviceIds = new ArrayList<>();
        int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
