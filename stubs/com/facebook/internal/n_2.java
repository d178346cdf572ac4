// Stand-in for the Facebook SDK's internal feature manager: features are on unless turned off.
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Set;

public final class n_2 {
    private static final Set<l_2.b_2> disabled = EnumSet.noneOf(l_2.b_2.class);

    private n_2() {
    }

    public static void setEnabled(l_2.b_2 feature, boolean enabled) {
        if (enabled) {
            disabled.remove(feature);
        } else {
            disabled.add(feature);
        }
    }

    /** Tells the request's callback whether its feature is enabled. */
    public static void c(m_2 request) {
        request.callback.h(!disabled.contains(request.feature));
    }
}
