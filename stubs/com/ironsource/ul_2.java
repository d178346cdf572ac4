// Stand-in for an internal class of the ironSource SDK: tells the start listener how LevelPlay started.
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public final class ul_2 {
    public static void c(LevelPlayInitListener listener, mr_2 configuration) {
        if (listener != null) {
            listener.onInitSuccess(configuration);
        }
    }

    public static void b(LevelPlayInitListener listener, el_2 error) {
        if (listener != null) {
            listener.onInitFailed(error);
        }
    }
}
