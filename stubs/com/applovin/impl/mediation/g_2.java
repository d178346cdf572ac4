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

    public com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters lastLoadParameters;

    /** Keeps the parameters of the ad load asked of the adapter. */
    public static void n(g_2 wrapper, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, Activity activity) {
        wrapper.lastLoadParameters = parameters;
    }

    /** Starts the wrapped adapter. */
    public static void m(g_2 wrapper, MaxAdapter.OnCompletionListener listener, MaxAdapterInitializationParameters parameters, Activity activity) {
        wrapper.adapter.initialize(parameters, activity, listener);
    }

    public int runs;

    public static void k(g_2 wrapper) {
        wrapper.runs++;
    }

    /** Keeps the parameters of the ad show asked of the adapter. */
    public com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters lastShowParameters;

    public static void d(g_2 wrapper, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, Activity activity) {
        wrapper.lastShowParameters = parameters;
    }
}
