// Stand-in for an internal class of the ironSource SDK: tells the listener LevelPlay started with its configuration.
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public final class ul_2$a {
    private ul_2$a() {
    }

    public static void b(LevelPlayInitListener listener, ib_2 init, mr_2 configuration) {
        listener.onInitSuccess(configuration);
    }
}
