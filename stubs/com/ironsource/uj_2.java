// Stand-in for an internal class of the ironSource SDK: starts the SDK for a request. No SDK runs
// here, so the start fails.
package com.ironsource;

import android.content.Context;

import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public final class uj_2 {
    private uj_2() {
    }

    public static void d(InitRequest request, Context context, InitListener listener) {
        listener.onInitFailed("ironSource SDK is not available");
    }
}
