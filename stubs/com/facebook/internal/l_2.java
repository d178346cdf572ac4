// Stand-in for the Facebook SDK's internal feature-check class; only the callback type the code
// implements and the features it checks.
package com.facebook.internal;

public final class l_2 {
    /** Told whether a feature is enabled. */
    public interface a_2 {
        void h(boolean enabled);
    }

    /** The features the code checks. */
    public enum b_2 {
        CrashReport,
        ErrorReport,
        AnrReport
    }
}
