// Stand-in for an internal class of the AppLovin SDK: wraps a mediated network's adapter.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public class g_2 {
    public final MaxAdapter adapter;

    public g_2(MaxAdapter adapter) {
        this.adapter = adapter;
    }

    /** Starts the wrapped adapter. */
    public static void m(g_2 wrapper, MaxAdapter.OnCompletionListener listener, MaxAdapterInitializationParameters parameters, Activity activity) {
        wrapper.adapter.initialize(parameters, activity, listener);
    }
}
