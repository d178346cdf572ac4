// Stand-in for an internal class of the ironSource SDK: told of web controller events.
package com.ironsource;

public final class h9_2 {
    private h9_2() {
    }

    public interface d_2 {
        void a(te_2 event);
    }
}
