// Stand-in for the Facebook SDK's internal feature-check request: a feature and the callback told
// whether it is enabled.
package com.facebook.internal;

public final class m_2 {
    public final l_2.a_2 callback;
    public final l_2.b_2 feature;

    public m_2(l_2.a_2 callback, l_2.b_2 feature) {
        this.callback = callback;
        this.feature = feature;
    }
}
